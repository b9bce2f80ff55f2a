/*
 * Gives typed access to the five views of the activity_splash layout under a RelativeLayout root.
 * inflate builds the tree and delegates to bind, which finds each view by id in order and either
 * returns a complete instance or throws with the name of the first absent id.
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
 * Fields are non-null and fixed once built, since bind constructs the object only after all five
 * lookups succeed.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adBannerSpalsh;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final LinearLayout consoleName;

  @NonNull
  public final TextView loading;

  @NonNull
  public final LinearLayout noInternetLay;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adBannerSpalsh, @NonNull ImageView appLogo,
      @NonNull LinearLayout consoleName, @NonNull TextView loading,
      @NonNull LinearLayout noInternetLay) {
    this.rootView = rootView;
    this.adBannerSpalsh = adBannerSpalsh;
    this.appLogo = appLogo;
    this.consoleName = consoleName;
    this.loading = loading;
    this.noInternetLay = noInternetLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens through addView only when asked, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Because id is set before each search, it names the failing view when a break occurs. A
      // tree without loading, for example, leaves id equal to R.id.loading.
      id = R.id.ad_banner_spalsh;
      FrameLayout adBannerSpalsh = ViewBindings.findChildViewById(rootView, id);
      if (adBannerSpalsh == null) {
        break missingId;
      }

      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.console_name;
      LinearLayout consoleName = ViewBindings.findChildViewById(rootView, id);
      if (consoleName == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.no_internet_lay;
      LinearLayout noInternetLay = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLay == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, adBannerSpalsh, appLogo,
          consoleName, loading, noInternetLay);
    }
    // Only the first missing view is named, as later ids are never searched after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
