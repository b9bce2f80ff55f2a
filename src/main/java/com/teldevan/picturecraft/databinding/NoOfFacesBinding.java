/*
 * Gives typed access to the two text views of the no_of_faces layout, whose root is a CardView.
 * The inflate methods build the tree and pass its root to bind. bind looks up ok_no_of_faces and
 * then warningTitle, and either returns a holder or throws naming the first missing ID.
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

public final class NoOfFacesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView okNoOfFaces;

  @NonNull
  public final TextView warningTitle;

  private NoOfFacesBinding(@NonNull CardView rootView, @NonNull TextView okNoOfFaces,
      @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.okNoOfFaces = okNoOfFaces;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoOfFacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoOfFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps the CardView root as the returned view;
    // attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.no_of_faces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoOfFacesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ok_no_of_faces;
      TextView okNoOfFaces = ViewBindings.findChildViewById(rootView, id);
      if (okNoOfFaces == null) {
        break missingId;
      }

      // R.id.warningTitle is the same constant NoFacesInBinding uses, but the search is confined
      // to this rootView, so a view in another tree cannot satisfy it.
      id = R.id.warningTitle;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      return new NoOfFacesBinding((CardView) rootView, okNoOfFaces, warningTitle);
    }
    // Reached only through a break, when id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
