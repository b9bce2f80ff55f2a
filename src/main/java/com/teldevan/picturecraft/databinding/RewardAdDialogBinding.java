/*
 * Gives typed access to the reward ad dialog layout: a RelativeLayout root with two LinearLayout
 * children, go_premium and watch_reward_ad, and a premium_icon image. Views reach an instance only
 * through bind, called directly or from either inflate overload, and bind throws rather than
 * return a binding with a missing child.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

public final class RewardAdDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout goPremium;

  @NonNull
  public final ImageView premiumIcon;

  @NonNull
  public final LinearLayout watchRewardAd;

  private RewardAdDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout goPremium,
      @NonNull ImageView premiumIcon, @NonNull LinearLayout watchRewardAd) {
    this.rootView = rootView;
    this.goPremium = goPremium;
    this.premiumIcon = premiumIcon;
    this.watchRewardAd = watchRewardAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build the root's layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reward_ad_dialog, parent, false);
    if (attachToParent) {
      // Runs only on request and needs a non-null parent; inflate itself never attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardAdDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.go_premium;
      // The result is assigned as a LinearLayout without a check, so a different widget type
      // carrying this id fails here with ClassCastException.
      LinearLayout goPremium = ViewBindings.findChildViewById(rootView, id);
      if (goPremium == null) {
        break missingId;
      }

      id = R.id.premium_icon;
      ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      id = R.id.watch_reward_ad;
      LinearLayout watchRewardAd = ViewBindings.findChildViewById(rootView, id);
      if (watchRewardAd == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type passed to bind throws here.
      return new RewardAdDialogBinding((RelativeLayout) rootView, goPremium, premiumIcon,
          watchRewardAd);
    }
    // For example, with go_premium and premium_icon found but watch_reward_ad missing, id holds
    // watch_reward_ad's id and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
