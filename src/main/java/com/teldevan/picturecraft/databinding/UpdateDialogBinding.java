/*
 * Binds the update dialog layout, a RelativeLayout root with two images, closess and off_img, and
 * an update text view. Both inflate overloads end in bind, which checks the three children in
 * order and builds the instance only when all are found. The fields are final and set once by the
 * private constructor.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closess;

  @NonNull
  public final ImageView offImg;

  @NonNull
  public final TextView update;

  private UpdateDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closess,
      @NonNull ImageView offImg, @NonNull TextView update) {
    this.rootView = rootView;
    this.closess = closess;
    this.offImg = offImg;
    this.update = update;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent with a null parent fails at
    // the addView below.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.closess;
      ImageView closess = ViewBindings.findChildViewById(rootView, id);
      if (closess == null) {
        break missingId;
      }

      id = R.id.off_img;
      ImageView offImg = ViewBindings.findChildViewById(rootView, id);
      if (offImg == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException.
      return new UpdateDialogBinding((RelativeLayout) rootView, closess, offImg, update);
    }
    // With closess and off_img found but update missing, id holds update's id and the exception
    // names it; a missing closess would stop the search before off_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
