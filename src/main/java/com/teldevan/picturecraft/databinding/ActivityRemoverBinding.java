/*
 * Gives typed access to the six views of the activity_remover layout under a RelativeLayout root.
 * inflate creates the tree and delegates to bind, which resolves each id in turn and builds the
 * binding only once all six are found. Fields are final, so an instance describes exactly one
 * inflated tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

public final class ActivityRemoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back1;

  @NonNull
  public final LinearLayout bottomMenuRemover;

  @NonNull
  public final ImageView next1;

  /**
   * remove is an androidx CardView, so the layout must declare this id with that class, or
   * assigning it in bind throws ClassCastException.
   */
  @NonNull
  public final CardView remove;

  @NonNull
  public final LinearLayout removerHeader;

  @NonNull
  public final ImageView userImage;

  /**
   * Private, so only bind constructs instances, and only after every view reference has been
   * checked for null.
   */
  private ActivityRemoverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back1,
      @NonNull LinearLayout bottomMenuRemover, @NonNull ImageView next1, @NonNull CardView remove,
      @NonNull LinearLayout removerHeader, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.back1 = back1;
    this.bottomMenuRemover = bottomMenuRemover;
    this.next1 = next1;
    this.remove = remove;
    this.removerHeader = removerHeader;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflater returns this layout's root instead of the
    // parent, even when attachToParent is true. The parent must then be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_remover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break leaves the block with id set to the lookup that failed. If next1 is missing, back1
    // and bottom_menu_remover have already been found, and the error names next1.
    missingId: {
      id = R.id.back1;
      ImageView back1 = ViewBindings.findChildViewById(rootView, id);
      if (back1 == null) {
        break missingId;
      }

      id = R.id.bottom_menu_remover;
      LinearLayout bottomMenuRemover = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuRemover == null) {
        break missingId;
      }

      id = R.id.next1;
      ImageView next1 = ViewBindings.findChildViewById(rootView, id);
      if (next1 == null) {
        break missingId;
      }

      id = R.id.remove;
      CardView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.remover_header;
      LinearLayout removerHeader = ViewBindings.findChildViewById(rootView, id);
      if (removerHeader == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded; the cast requires the layout's root to be a
      // RelativeLayout.
      return new ActivityRemoverBinding((RelativeLayout) rootView, back1, bottomMenuRemover, next1,
          remove, removerHeader, userImage);
    }
    // getResourceName expands the numeric id into its package:id/entry name so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
