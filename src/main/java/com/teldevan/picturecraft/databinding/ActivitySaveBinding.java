/*
 * Gives typed access to the views of the activity_save layout. inflate builds the layout and hands
 * its root to bind; bind can also be called directly on a tree that is already inflated. bind
 * resolves every required view by id, then either returns an instance with all of them filled or
 * throws an exception naming the first id it could not find. The private constructor sets the
 * fields once and nothing changes them afterwards.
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

import com.teldevan.picturecraft.R;

/**
 * An instance exists only after all seventeen lookups in bind succeed, so every public field is
 * non-null for the object's whole life.
 */
public final class ActivitySaveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is enforced by the cast in bind, so a
   * layout whose top view is not a RelativeLayout fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adBannerPhotos;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout editLinear;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final FrameLayout nativeAdMainSave;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final ImageView telegram;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final ImageView userImageS;

  @NonNull
  public final ImageView watermark;

  @NonNull
  public final LinearLayout watermarkClose;

  @NonNull
  public final ImageView whatsapp;

  /**
   * Private, so callers must go through bind, which passes only views it has already found.
   */
  private ActivitySaveBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adBannerPhotos, @NonNull ImageView back,
      @NonNull LinearLayout editLinear, @NonNull ImageView facebook, @NonNull ImageView home,
      @NonNull ImageView instagram, @NonNull FrameLayout nativeAdMainSave,
      @NonNull LinearLayout saveLayout, @NonNull TextView saveText,
      @NonNull LinearLayout shareLayout, @NonNull TextView shareText, @NonNull ImageView telegram,
      @NonNull ImageView twitter, @NonNull ImageView userImageS, @NonNull ImageView watermark,
      @NonNull LinearLayout watermarkClose, @NonNull ImageView whatsapp) {
    this.rootView = rootView;
    this.adBannerPhotos = adBannerPhotos;
    this.back = back;
    this.editLinear = editLinear;
    this.facebook = facebook;
    this.home = home;
    this.instagram = instagram;
    this.nativeAdMainSave = nativeAdMainSave;
    this.saveLayout = saveLayout;
    this.saveText = saveText;
    this.shareLayout = shareLayout;
    this.shareText = shareText;
    this.telegram = telegram;
    this.twitter = twitter;
    this.userImageS = userImageS;
    this.watermark = watermark;
    this.watermarkClose = watermarkClose;
    this.whatsapp = whatsapp;
  }

  /**
   * Returns the same view object that bind received, for use with setContentView or for adding to
   * a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from any container.
   */
  @NonNull
  public static ActivitySaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params and attaching
   * is done by addView below. When attachToParent is true, parent must be non-null, or addView is
   * called on null.
   */
  @NonNull
  public static ActivitySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the children of rootView and
   * their subtrees rather than matching rootView itself.
   */
  @NonNull
  public static ActivitySaveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id that
      // failed. For example, if back is absent, the break leaves id equal to R.id.back and the
      // exception names that resource.
      id = R.id.ad_banner_photos;
      FrameLayout adBannerPhotos = ViewBindings.findChildViewById(rootView, id);
      if (adBannerPhotos == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.editLinear;
      LinearLayout editLinear = ViewBindings.findChildViewById(rootView, id);
      if (editLinear == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.native_ad_main_save;
      FrameLayout nativeAdMainSave = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMainSave == null) {
        break missingId;
      }

      id = R.id.saveLayout;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.saveText;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.telegram;
      ImageView telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.userImageS;
      ImageView userImageS = ViewBindings.findChildViewById(rootView, id);
      if (userImageS == null) {
        break missingId;
      }

      id = R.id.watermark;
      ImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      id = R.id.watermarkClose;
      LinearLayout watermarkClose = ViewBindings.findChildViewById(rootView, id);
      if (watermarkClose == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new ActivitySaveBinding((RelativeLayout) rootView, adBannerPhotos, back, editLinear,
          facebook, home, instagram, nativeAdMainSave, saveLayout, saveText, shareLayout, shareText,
          telegram, twitter, userImageS, watermark, watermarkClose, whatsapp);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the views after it in the sequence are never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
