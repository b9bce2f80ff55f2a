/*
 * Binds the edit_exit layout: a CardView root with two CardViews, cancelBtn and exitBtn, and a
 * TextView, warningTitle. Both inflate overloads funnel into bind. bind checks the three children
 * in order and returns a binding only when all are present, otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class EditExitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cancelBtn;

  @NonNull
  public final CardView exitBtn;

  @NonNull
  public final TextView warningTitle;

  /**
   * Private, so instances come only from bind, whose arguments are all non-null by then.
   */
  private EditExitBinding(@NonNull CardView rootView, @NonNull CardView cancelBtn,
      @NonNull CardView exitBtn, @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.exitBtn = exitBtn;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditExitBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. When attachToParent is true, addView below attaches the root and
    // needs the parent to be non-null.
    View root = inflater.inflate(R.layout.edit_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditExitBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run cancelBtn, exitBtn, warningTitle. If exitBtn and warningTitle are both
      // absent, the message names exitBtn.
      id = R.id.cancelBtn;
      CardView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      CardView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.warningTitle;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a CardView.
      return new EditExitBinding((CardView) rootView, cancelBtn, exitBtn, warningTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
