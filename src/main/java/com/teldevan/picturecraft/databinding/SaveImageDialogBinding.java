/*
 * Binds the save image dialog layout, a CardView root with one required text view,
 * removeADPermanantly. Both inflate overloads end in bind, the only place an instance is made.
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

public final class SaveImageDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView removeADPermanantly;

  private SaveImageDialogBinding(@NonNull CardView rootView,
      @NonNull TextView removeADPermanantly) {
    this.rootView = rootView;
    this.removeADPermanantly = removeADPermanantly;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.save_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveImageDialogBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported below.
    int id;
    // There is only one child, so the block is left early only when removeADPermanantly is absent,
    // and the exception can name no other id.
    missingId: {
      id = R.id.removeADPermanantly;
      TextView removeADPermanantly = ViewBindings.findChildViewById(rootView, id);
      if (removeADPermanantly == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root throws ClassCastException.
      return new SaveImageDialogBinding((CardView) rootView, removeADPermanantly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
