/*
 * Gives typed access to the three views of the ask_to_watch_ad_watermark layout, whose root is a
 * CardView. inflate builds the tree and passes it to bind, which checks each view by id. bind
 * returns a complete instance or throws an exception naming the first missing one.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

public final class AskToWatchAdWatermarkBinding implements ViewBinding {
  /**
   * The root is a CardView rather than a plain layout, and bind casts to it after all three
   * lookups succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cancelDialog;

  @NonNull
  public final TextView removeADPermanantly;

  @NonNull
  public final LinearLayout watchAdandremove;

  private AskToWatchAdWatermarkBinding(@NonNull CardView rootView,
      @NonNull ImageView cancelDialog, @NonNull TextView removeADPermanantly,
      @NonNull LinearLayout watchAdandremove) {
    this.rootView = rootView;
    this.cancelDialog = cancelDialog;
    this.removeADPermanantly = removeADPermanantly;
    this.watchAdandremove = watchAdandremove;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AskToWatchAdWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskToWatchAdWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does that when requested, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.ask_to_watch_ad_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskToWatchAdWatermarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each search, so after a break it identifies the absent view. For example,
      // a tree lacking watchAdandremove leaves id equal to R.id.watchAdandremove.
      id = R.id.cancel_dialog;
      ImageView cancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialog == null) {
        break missingId;
      }

      id = R.id.removeADPermanantly;
      TextView removeADPermanantly = ViewBindings.findChildViewById(rootView, id);
      if (removeADPermanantly == null) {
        break missingId;
      }

      id = R.id.watchAdandremove;
      LinearLayout watchAdandremove = ViewBindings.findChildViewById(rootView, id);
      if (watchAdandremove == null) {
        break missingId;
      }

      return new AskToWatchAdWatermarkBinding((CardView) rootView, cancelDialog,
          removeADPermanantly, watchAdandremove);
    }
    // The message shows the resource name, not the number, and covers only the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
