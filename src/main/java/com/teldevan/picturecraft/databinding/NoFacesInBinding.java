/*
 * Gives typed access to the two text views of the no_faces_in layout, whose root is a CardView.
 * The inflate methods build the tree and hand its root to bind. bind looks up ok_no_faces_in and
 * then warningTitle. It either returns a holder or throws NullPointerException naming the first ID
 * it could not find.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

public final class NoFacesInBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView okNoFacesIn;

  @NonNull
  public final TextView warningTitle;

  private NoFacesInBinding(@NonNull CardView rootView, @NonNull TextView okNoFacesIn,
      @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.okNoFacesIn = okNoFacesIn;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoFacesInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoFacesInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the CardView root as the returned
    // view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.no_faces_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoFacesInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves it holding the missing ID. A layout
      // lacking both views therefore reports ok_no_faces_in, the first one checked.
      id = R.id.ok_no_faces_in;
      TextView okNoFacesIn = ViewBindings.findChildViewById(rootView, id);
      if (okNoFacesIn == null) {
        break missingId;
      }

      id = R.id.warningTitle;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // The CardView cast runs only after both lookups pass, so a wrong root type surfaces as
      // ClassCastException rather than as a missing ID.
      return new NoFacesInBinding((CardView) rootView, okNoFacesIn, warningTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
