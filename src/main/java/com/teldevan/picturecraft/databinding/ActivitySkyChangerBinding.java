/*
 * Gives typed access to the views of the activity_sky_changer layout, including a Material
 * TabLayout and an AndroidX ViewPager. inflate creates the tree and passes its root to bind, while
 * callers holding an existing tree can call bind themselves. bind looks up thirteen views in a
 * fixed order and builds an instance only when all of them are present; otherwise it throws with
 * the resource name of the first one missing.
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

import com.google.android.material.tabs.TabLayout;
import com.teldevan.picturecraft.R;

/**
 * Every public field is set exactly once by the constructor and is non-null, because bind never
 * constructs an instance with a view missing.
 */
public final class ActivitySkyChangerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adBannerPhoto;

  @NonNull
  public final ImageView backgroundImageSC;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout linearbottom;

  @NonNull
  public final RelativeLayout mainLayout2;

  @NonNull
  public final ImageView next;

  /**
   * This is a nested RelativeLayout separate from rootView; bind requires both, along with
   * mainLayout2.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout removerHeader;

  @NonNull
  public final TextView scTitle;

  /**
   * bind assigns the looked-up view to this declared type. A view with this id that is not a
   * TabLayout therefore fails with ClassCastException instead of the missing-view exception; the
   * same holds for viewPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout userImage;

  @NonNull
  public final ImageView userImageSC;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only place instances come from.
   */
  private ActivitySkyChangerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adBannerPhoto, @NonNull ImageView backgroundImageSC,
      @NonNull ImageView close, @NonNull LinearLayout linearbottom,
      @NonNull RelativeLayout mainLayout2, @NonNull ImageView next,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout removerHeader,
      @NonNull TextView scTitle, @NonNull TabLayout tabLayout, @NonNull LinearLayout userImage,
      @NonNull ImageView userImageSC, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adBannerPhoto = adBannerPhoto;
    this.backgroundImageSC = backgroundImageSC;
    this.close = close;
    this.linearbottom = linearbottom;
    this.mainLayout2 = mainLayout2;
    this.next = next;
    this.relativeLayout = relativeLayout;
    this.removerHeader = removerHeader;
    this.scTitle = scTitle;
    this.tabLayout = tabLayout;
    this.userImage = userImage;
    this.userImageSC = userImageSC;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkyChangerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkyChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, because the attach is done separately
    // by addView. A null parent with attachToParent true reaches addView on null.
    View root = inflater.inflate(R.layout.activity_sky_changer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from activity_sky_changer. The cast of rootView to
   * RelativeLayout happens only after every lookup has passed.
   */
  @NonNull
  public static ActivitySkyChangerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id in id before searching, so a break carries the failing id out of
      // the block. For example, if tabLayout is missing, id holds R.id.tabLayout, and the views
      // after it are never looked up.
      id = R.id.ad_banner_photo;
      FrameLayout adBannerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (adBannerPhoto == null) {
        break missingId;
      }

      id = R.id.backgroundImageSC;
      ImageView backgroundImageSC = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageSC == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.linearbottom;
      LinearLayout linearbottom = ViewBindings.findChildViewById(rootView, id);
      if (linearbottom == null) {
        break missingId;
      }

      id = R.id.mainLayout2;
      RelativeLayout mainLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout2 == null) {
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

      id = R.id.scTitle;
      TextView scTitle = ViewBindings.findChildViewById(rootView, id);
      if (scTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.user_image;
      LinearLayout userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userImageSC;
      ImageView userImageSC = ViewBindings.findChildViewById(rootView, id);
      if (userImageSC == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when none of the thirteen lookups returned null.
      return new ActivitySkyChangerBinding((RelativeLayout) rootView, adBannerPhoto,
          backgroundImageSC, close, linearbottom, mainLayout2, next, relativeLayout, removerHeader,
          scTitle, tabLayout, userImage, userImageSC, viewPager);
    }
    // The numeric id is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
