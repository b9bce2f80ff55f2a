/*
 * Binds the views of the activity_background_changer layout to typed fields, so callers avoid
 * repeated id lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each required id in turn and builds the binding only if all of them are found;
 * otherwise it throws a NullPointerException naming the first missing id. The root is cast to
 * RelativeLayout and returned by getRoot.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.teldevan.picturecraft.R;

public final class ActivityBackgroundChangerBinding implements ViewBinding {
  /**
   * The view bind was called with, held as the layout's top-level RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adBannerPhoto;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView bgTitle;

  @NonNull
  public final LinearLayout bottomImages;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FloatingActionButton customErasew;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView next;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout removerHeader;

  @NonNull
  public final TabLayout tabLayouts;

  /**
   * userImage (id user_image, a LinearLayout) and userImageBC (id userImageBC, an ImageView) are
   * distinct views.
   */
  @NonNull
  public final LinearLayout userImage;

  @NonNull
  public final ImageView userImageBC;

  @NonNull
  public final ViewPager viewPagers;

  /**
   * Private, so instances come only from bind, which has already found every view before calling
   * this.
   */
  private ActivityBackgroundChangerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adBannerPhoto, @NonNull ImageView backgroundImage,
      @NonNull TextView bgTitle, @NonNull LinearLayout bottomImages, @NonNull ImageView close,
      @NonNull FloatingActionButton customErasew, @NonNull RelativeLayout mainLayout,
      @NonNull ImageView next, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout removerHeader, @NonNull TabLayout tabLayouts,
      @NonNull LinearLayout userImage, @NonNull ImageView userImageBC,
      @NonNull ViewPager viewPagers) {
    this.rootView = rootView;
    this.adBannerPhoto = adBannerPhoto;
    this.backgroundImage = backgroundImage;
    this.bgTitle = bgTitle;
    this.bottomImages = bottomImages;
    this.close = close;
    this.customErasew = customErasew;
    this.mainLayout = mainLayout;
    this.next = next;
    this.relativeLayout = relativeLayout;
    this.removerHeader = removerHeader;
    this.tabLayouts = tabLayouts;
    this.userImage = userImage;
    this.userImageBC = userImageBC;
    this.viewPagers = viewPagers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundChangerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding the root; the add happens below, and only when asked.
    View root = inflater.inflate(R.layout.activity_background_changer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundChangerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order. If both bgTitle and close were absent, id would still hold
      // R.id.bgTitle when the block is left, so the error names bgTitle.
      id = R.id.ad_banner_photo;
      // A view with this id but of another class fails the assignment with a ClassCastException
      // instead of reaching the null check.
      FrameLayout adBannerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (adBannerPhoto == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bgTitle;
      TextView bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.bottomImages;
      LinearLayout bottomImages = ViewBindings.findChildViewById(rootView, id);
      if (bottomImages == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.custom_erasew;
      FloatingActionButton customErasew = ViewBindings.findChildViewById(rootView, id);
      if (customErasew == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.remover_header;
      LinearLayout removerHeader = ViewBindings.findChildViewById(rootView, id);
      if (removerHeader == null) {
        break missingId;
      }

      id = R.id.tabLayouts;
      TabLayout tabLayouts = ViewBindings.findChildViewById(rootView, id);
      if (tabLayouts == null) {
        break missingId;
      }

      id = R.id.user_image;
      LinearLayout userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userImageBC;
      ImageView userImageBC = ViewBindings.findChildViewById(rootView, id);
      if (userImageBC == null) {
        break missingId;
      }

      id = R.id.viewPagers;
      ViewPager viewPagers = ViewBindings.findChildViewById(rootView, id);
      if (viewPagers == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires rootView itself to be a
      // RelativeLayout.
      return new ActivityBackgroundChangerBinding((RelativeLayout) rootView, adBannerPhoto,
          backgroundImage, bgTitle, bottomImages, close, customErasew, mainLayout, next,
          relativeLayout, removerHeader, tabLayouts, userImage, userImageBC, viewPagers);
    }
    // getResourceName returns the id's full name in package:type/entry form, such as one ending in
    // id/close, and that name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
