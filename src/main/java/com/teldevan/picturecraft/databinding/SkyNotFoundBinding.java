/*
 * Binds the sky-not-found dialog layout, a CardView root holding an ok text view and a
 * warningTitle text view. Each inflate overload hands the view to bind, which returns a binding
 * only when both children are present.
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

public final class SkyNotFoundBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView warningTitle;

  private SkyNotFoundBinding(@NonNull CardView rootView, @NonNull TextView ok,
      @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.ok = ok;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkyNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's own layout params from the layout are not
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkyNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; attaching needs a non-null parent and is done
    // below.
    View root = inflater.inflate(R.layout.sky_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkyNotFoundBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.warningTitle;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here.
      return new SkyNotFoundBinding((CardView) rootView, ok, warningTitle);
    }
    // Example: with ok found and warningTitle absent, id equals warningTitle's id, and that
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
