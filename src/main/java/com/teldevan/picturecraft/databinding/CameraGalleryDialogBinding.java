/*
 * Binds the camera_gallery_dialog layout, whose root is a CardView, to thirteen final fields of
 * ImageView, LinearLayout and CardView type. Both inflate overloads pass the new tree to bind.
 * bind looks up each child in a fixed order and returns an instance only when all of them were
 * found. Otherwise it throws, so no field of a returned binding is null. Callers read the public
 * fields to reach the views and call getRoot to place the whole tree.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

public final class CameraGalleryDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as CardView, the root type of this
   * layout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bwBefore1;

  @NonNull
  public final ImageView bwBefore2;

  @NonNull
  public final ImageView cancelDialog;

  @NonNull
  public final LinearLayout cartoonDemoImages;

  @NonNull
  public final LinearLayout colorizerDemoImages;

  @NonNull
  public final CardView democard1;

  @NonNull
  public final CardView democard2;

  @NonNull
  public final CardView democard3;

  @NonNull
  public final LinearLayout dialogCamera;

  @NonNull
  public final LinearLayout dialogGallery;

  @NonNull
  public final ImageView restorerBefore1;

  @NonNull
  public final ImageView restorerBefore2;

  @NonNull
  public final LinearLayout restorerDemoImages;

  /**
   * The constructor is private, so bind is the only way to create an instance. bind calls it only
   * after every lookup has returned a view.
   */
  private CameraGalleryDialogBinding(@NonNull CardView rootView, @NonNull ImageView bwBefore1,
      @NonNull ImageView bwBefore2, @NonNull ImageView cancelDialog,
      @NonNull LinearLayout cartoonDemoImages, @NonNull LinearLayout colorizerDemoImages,
      @NonNull CardView democard1, @NonNull CardView democard2, @NonNull CardView democard3,
      @NonNull LinearLayout dialogCamera, @NonNull LinearLayout dialogGallery,
      @NonNull ImageView restorerBefore1, @NonNull ImageView restorerBefore2,
      @NonNull LinearLayout restorerDemoImages) {
    this.rootView = rootView;
    this.bwBefore1 = bwBefore1;
    this.bwBefore2 = bwBefore2;
    this.cancelDialog = cancelDialog;
    this.cartoonDemoImages = cartoonDemoImages;
    this.colorizerDemoImages = colorizerDemoImages;
    this.democard1 = democard1;
    this.democard2 = democard2;
    this.democard3 = democard3;
    this.dialogCamera = dialogCamera;
    this.dialogGallery = dialogGallery;
    this.restorerBefore1 = restorerBefore1;
    this.restorerBefore2 = restorerBefore2;
    this.restorerDemoImages = restorerDemoImages;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraGalleryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere. The caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraGalleryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added below with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.camera_gallery_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraGalleryDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides the error message. If both cancel_dialog and democard2 are
      // absent, the block exits at the cancel_dialog check, which comes first, and the exception
      // names cancel_dialog.
      id = R.id.bwBefore1;
      ImageView bwBefore1 = ViewBindings.findChildViewById(rootView, id);
      if (bwBefore1 == null) {
        break missingId;
      }

      id = R.id.bwBefore2;
      ImageView bwBefore2 = ViewBindings.findChildViewById(rootView, id);
      if (bwBefore2 == null) {
        break missingId;
      }

      id = R.id.cancel_dialog;
      ImageView cancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialog == null) {
        break missingId;
      }

      id = R.id.cartoonDemoImages;
      LinearLayout cartoonDemoImages = ViewBindings.findChildViewById(rootView, id);
      if (cartoonDemoImages == null) {
        break missingId;
      }

      id = R.id.colorizerDemoImages;
      LinearLayout colorizerDemoImages = ViewBindings.findChildViewById(rootView, id);
      if (colorizerDemoImages == null) {
        break missingId;
      }

      id = R.id.democard1;
      // findChildViewById is generic, so the assignment casts to CardView. A view with this id but
      // another type throws ClassCastException here instead of reaching the missing-view path.
      CardView democard1 = ViewBindings.findChildViewById(rootView, id);
      if (democard1 == null) {
        break missingId;
      }

      id = R.id.democard2;
      CardView democard2 = ViewBindings.findChildViewById(rootView, id);
      if (democard2 == null) {
        break missingId;
      }

      id = R.id.democard3;
      CardView democard3 = ViewBindings.findChildViewById(rootView, id);
      if (democard3 == null) {
        break missingId;
      }

      id = R.id.dialog_camera;
      LinearLayout dialogCamera = ViewBindings.findChildViewById(rootView, id);
      if (dialogCamera == null) {
        break missingId;
      }

      id = R.id.dialog_gallery;
      LinearLayout dialogGallery = ViewBindings.findChildViewById(rootView, id);
      if (dialogGallery == null) {
        break missingId;
      }

      id = R.id.restorerBefore1;
      ImageView restorerBefore1 = ViewBindings.findChildViewById(rootView, id);
      if (restorerBefore1 == null) {
        break missingId;
      }

      id = R.id.restorerBefore2;
      ImageView restorerBefore2 = ViewBindings.findChildViewById(rootView, id);
      if (restorerBefore2 == null) {
        break missingId;
      }

      id = R.id.restorerDemoImages;
      LinearLayout restorerDemoImages = ViewBindings.findChildViewById(rootView, id);
      if (restorerDemoImages == null) {
        break missingId;
      }

      // The root is cast to CardView, which throws ClassCastException if the layout root has
      // another type. Only this line creates a binding.
      return new CameraGalleryDialogBinding((CardView) rootView, bwBefore1, bwBefore2, cancelDialog,
          cartoonDemoImages, colorizerDemoImages, democard1, democard2, democard3, dialogCamera,
          dialogGallery, restorerBefore1, restorerBefore2, restorerDemoImages);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
