/*
 * Binds the delete_image_custom_dialog layout: a CardView root with two CardViews, dialog_cancel
 * and dialog_ok, and two TextViews, dialog_msg and dialog_msg_sub. Both inflate overloads pass the
 * tree to bind. bind requires all four children and builds the binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

public final class DeleteImageCustomDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView dialogCancel;

  /**
   * Typed as TextView, so callers can set its text directly. The same holds for dialogMsgSub.
   */
  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final TextView dialogMsgSub;

  @NonNull
  public final CardView dialogOk;

  private DeleteImageCustomDialogBinding(@NonNull CardView rootView, @NonNull CardView dialogCancel,
      @NonNull TextView dialogMsg, @NonNull TextView dialogMsgSub, @NonNull CardView dialogOk) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogMsg = dialogMsg;
    this.dialogMsgSub = dialogMsgSub;
    this.dialogOk = dialogOk;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteImageCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteImageCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A true attachToParent triggers addView below, which
    // throws if the parent is null.
    View root = inflater.inflate(R.layout.delete_image_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteImageCustomDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is dialog_cancel, dialog_msg, dialog_msg_sub, dialog_ok. With dialog_msg
      // and dialog_ok both missing, the exception names dialog_msg.
      id = R.id.dialog_cancel;
      CardView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialog_msg_sub;
      TextView dialogMsgSub = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsgSub == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      CardView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      // The cast requires a CardView root. A different root type throws ClassCastException after
      // all four lookups have passed.
      return new DeleteImageCustomDialogBinding((CardView) rootView, dialogCancel, dialogMsg,
          dialogMsgSub, dialogOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
