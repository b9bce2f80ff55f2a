/*
 * Gives typed access to three views of the no_internet_dialog layout under a LinearLayout root: an
 * ImageView, a plain View and a TextView. The inflate methods turn the layout into a view tree and
 * hand its root to bind. bind checks gifViewGif, tip and turnOnButton in that order. It either
 * returns a holder or throws NullPointerException naming the first absent ID.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

public final class NoInternetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gifViewGif;

  /**
   * Typed as plain View, so a view of any class carrying the tip ID satisfies the lookup without a
   * class mismatch.
   */
  @NonNull
  public final View tip;

  @NonNull
  public final TextView turnOnButton;

  private NoInternetDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView gifViewGif,
      @NonNull View tip, @NonNull TextView turnOnButton) {
    this.rootView = rootView;
    this.gifViewGif = gifViewGif;
    this.tip = tip;
    this.turnOnButton = turnOnButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the returned object is the LinearLayout root; it is added
    // to parent only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.no_internet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, getResourceName below resolves
      // the ID that failed.
      id = R.id.gifViewGif;
      ImageView gifViewGif = ViewBindings.findChildViewById(rootView, id);
      if (gifViewGif == null) {
        break missingId;
      }

      id = R.id.tip;
      View tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.turnOnButton;
      TextView turnOnButton = ViewBindings.findChildViewById(rootView, id);
      if (turnOnButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three children are found.
      return new NoInternetDialogBinding((LinearLayout) rootView, gifViewGif, tip, turnOnButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
