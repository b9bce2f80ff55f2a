/*
 * Binds the exit_dialog layout: a RelativeLayout root with three CardViews and a FrameLayout,
 * native_ad_exit. Both inflate overloads pass the tree to bind. bind requires all four children
 * and throws a NullPointerException naming the first missing one. The ids cancelBtn and exitBtn
 * also occur in edit_exit, but each binding searches only its own tree, so the two never mix.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cancelBtn;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final CardView exitBtn;

  /**
   * Typed as FrameLayout, a container, so callers can add child views into it at run time.
   */
  @NonNull
  public final FrameLayout nativeAdExit;

  private ExitDialogBinding(@NonNull RelativeLayout rootView, @NonNull CardView cancelBtn,
      @NonNull CardView cardview, @NonNull CardView exitBtn, @NonNull FrameLayout nativeAdExit) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cardview = cardview;
    this.exitBtn = exitBtn;
    this.nativeAdExit = nativeAdExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it is not attached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. A true attachToParent is carried out below with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is cancelBtn, cardview, exitBtn, native_ad_exit. If cardview and
      // native_ad_exit are both missing, the message names cardview.
      id = R.id.cancelBtn;
      CardView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      CardView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.native_ad_exit;
      FrameLayout nativeAdExit = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdExit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException. This is
      // the only place a binding is built.
      return new ExitDialogBinding((RelativeLayout) rootView, cancelBtn, cardview, exitBtn,
          nativeAdExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
