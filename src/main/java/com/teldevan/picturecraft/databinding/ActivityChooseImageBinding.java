/*
 * Binds the activity_choose_image layout to typed view references. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up nineteen child views by ID
 * and hands them, with the root, to the private constructor. Each reference is final and set once,
 * so callers inflate or bind once and then read the public fields. Every listed view is required:
 * if any one is absent, construction stops with a NullPointerException that names its resource.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

public final class ActivityChooseImageBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and reached only through getRoot, the single
   * method ViewBinding requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backCi;

  @NonNull
  public final ImageView bwBefore1;

  @NonNull
  public final ImageView bwBefore2;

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
  public final TextView editTitle;

  @NonNull
  public final ConstraintLayout enhancerLay;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final FrameLayout nativeAdChooseImage;

  @NonNull
  public final ImageView restorerBefore1;

  @NonNull
  public final ImageView restorerBefore2;

  @NonNull
  public final LinearLayout restorerDemoImages;

  @NonNull
  public final LinearLayout selectImage;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor stores each argument as given, with no further checks.
   */
  private ActivityChooseImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backCi,
      @NonNull ImageView bwBefore1, @NonNull ImageView bwBefore2,
      @NonNull LinearLayout cartoonDemoImages, @NonNull LinearLayout colorizerDemoImages,
      @NonNull CardView democard1, @NonNull CardView democard2, @NonNull CardView democard3,
      @NonNull LinearLayout dialogCamera, @NonNull LinearLayout dialogGallery,
      @NonNull TextView editTitle, @NonNull ConstraintLayout enhancerLay,
      @NonNull RelativeLayout header, @NonNull FrameLayout nativeAdChooseImage,
      @NonNull ImageView restorerBefore1, @NonNull ImageView restorerBefore2,
      @NonNull LinearLayout restorerDemoImages, @NonNull LinearLayout selectImage,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.backCi = backCi;
    this.bwBefore1 = bwBefore1;
    this.bwBefore2 = bwBefore2;
    this.cartoonDemoImages = cartoonDemoImages;
    this.colorizerDemoImages = colorizerDemoImages;
    this.democard1 = democard1;
    this.democard2 = democard2;
    this.democard3 = democard3;
    this.dialogCamera = dialogCamera;
    this.dialogGallery = dialogGallery;
    this.editTitle = editTitle;
    this.enhancerLay = enhancerLay;
    this.header = header;
    this.nativeAdChooseImage = nativeAdChooseImage;
    this.restorerBefore1 = restorerBefore1;
    this.restorerBefore2 = restorerBefore2;
    this.restorerDemoImages = restorerDemoImages;
    this.selectImage = selectImage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's LayoutParams are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is wanted. With true,
    // LayoutInflater would return the parent instead of the new root, and bind needs the root
    // itself.
    View root = inflater.inflate(R.layout.activity_choose_image, parent, false);
    // When attachToParent is true, parent must be non-null; the new root is added as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the ID of the
    // view that was absent. Views are checked in field order, and only the first missing one is
    // reported. For example, if back_ci is found but bwBefore1 is not, id ends as R.id.bwBefore1
    // and none of the later lookups run.
    missingId: {
      id = R.id.back_ci;
      ImageView backCi = ViewBindings.findChildViewById(rootView, id);
      if (backCi == null) {
        break missingId;
      }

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

      id = R.id.editTitle;
      TextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.enhancer_lay;
      ConstraintLayout enhancerLay = ViewBindings.findChildViewById(rootView, id);
      if (enhancerLay == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.native_ad_choose_image;
      FrameLayout nativeAdChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdChooseImage == null) {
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

      id = R.id.select_image;
      LinearLayout selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups return non-null. The cast throws ClassCastException
      // if the given root is not a RelativeLayout.
      return new ActivityChooseImageBinding((RelativeLayout) rootView, backCi, bwBefore1, bwBefore2,
          cartoonDemoImages, colorizerDemoImages, democard1, democard2, democard3, dialogCamera,
          dialogGallery, editTitle, enhancerLay, header, nativeAdChooseImage, restorerBefore1,
          restorerBefore2, restorerDemoImages, selectImage, videoView);
    }
    // getResourceName turns the numeric ID left by the failed step into its full resource name, so
    // the message names the layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
