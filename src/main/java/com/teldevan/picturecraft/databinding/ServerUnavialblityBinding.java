/*
 * Binds the server unavailability dialog layout, a CardView root with two text views,
 * cancel_warning_dialog and warningTitle. Both inflate overloads pass the new view to bind, which
 * builds an instance only when both children are found and otherwise throws, naming the first
 * absent id.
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

public final class ServerUnavialblityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancelWarningDialog;

  @NonNull
  public final TextView warningTitle;

  private ServerUnavialblityBinding(@NonNull CardView rootView,
      @NonNull TextView cancelWarningDialog, @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.cancelWarningDialog = cancelWarningDialog;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerUnavialblityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerUnavialblityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does so only on request, and then a null parent
    // throws.
    View root = inflater.inflate(R.layout.server_unavialblity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerUnavialblityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cancel_warning_dialog;
      TextView cancelWarningDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelWarningDialog == null) {
        break missingId;
      }

      id = R.id.warningTitle;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ServerUnavialblityBinding((CardView) rootView, cancelWarningDialog, warningTitle);
    }
    // If cancel_warning_dialog is missing, warningTitle is never looked up and the message names
    // cancel_warning_dialog; if only warningTitle is missing, it is named instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
