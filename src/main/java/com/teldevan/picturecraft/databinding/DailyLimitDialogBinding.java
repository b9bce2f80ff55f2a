/*
 * Binds the daily_limit_dialog layout: a CardView root with an ImageView close_this and a CardView
 * goPro, both required. Both inflate overloads end in bind. bind finds the two children in order
 * and either returns a complete binding or throws a NullPointerException naming the missing id.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

public final class DailyLimitDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeThis;

  @NonNull
  public final CardView goPro;

  private DailyLimitDialogBinding(@NonNull CardView rootView, @NonNull ImageView closeThis,
      @NonNull CardView goPro) {
    this.rootView = rootView;
    this.closeThis = closeThis;
    this.goPro = goPro;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and stays detached, so the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. When attachToParent is true, addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.daily_limit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyLimitDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // close_this is checked before goPro. If both are missing, the message names close_this.
      id = R.id.close_this;
      ImageView closeThis = ViewBindings.findChildViewById(rootView, id);
      if (closeThis == null) {
        break missingId;
      }

      id = R.id.goPro;
      CardView goPro = ViewBindings.findChildViewById(rootView, id);
      if (goPro == null) {
        break missingId;
      }

      // The cast requires a CardView root, otherwise ClassCastException. The private constructor
      // is reached only from this line.
      return new DailyLimitDialogBinding((CardView) rootView, closeThis, goPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
