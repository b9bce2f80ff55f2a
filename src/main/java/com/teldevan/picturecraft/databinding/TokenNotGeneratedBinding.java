/*
 * Binds the token-not-generated dialog layout, a CardView root with a restart text view and a
 * warningTitle text view. Instances come only from bind, called directly or through either inflate
 * overload, and bind throws instead of returning one with a missing child.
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

public final class TokenNotGeneratedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView restart;

  @NonNull
  public final TextView warningTitle;

  private TokenNotGeneratedBinding(@NonNull CardView rootView, @NonNull TextView restart,
      @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.restart = restart;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenNotGeneratedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's parent layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenNotGeneratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; the addView below attaches it only when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.token_not_generated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenNotGeneratedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.restart;
      TextView restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.warningTitle;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // The cast requires a CardView root.
      return new TokenNotGeneratedBinding((CardView) rootView, restart, warningTitle);
    }
    // If restart is missing, id still holds restart's id and warningTitle is never checked; the
    // message names restart in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
