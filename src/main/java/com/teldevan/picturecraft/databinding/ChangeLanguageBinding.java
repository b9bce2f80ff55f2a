/*
 * Binds the change_language layout to seven CardView fields under a CardView root. Both inflate
 * overloads end in bind. bind requires all seven children and throws a NullPointerException naming
 * the first one it cannot find. Because of this, a layout edit that drops or renames one of these
 * ids fails at bind time rather than on later field access.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

public final class ChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is final and set once in the constructor. A view that is later replaced in
   * the tree is not picked up by this binding.
   */
  @NonNull
  public final CardView arebic;

  @NonNull
  public final CardView english;

  @NonNull
  public final CardView hindi;

  @NonNull
  public final CardView portugues;

  @NonNull
  public final CardView spanish;

  @NonNull
  public final CardView thai;

  @NonNull
  public final CardView urdu;

  private ChangeLanguageBinding(@NonNull CardView rootView, @NonNull CardView arebic,
      @NonNull CardView english, @NonNull CardView hindi, @NonNull CardView portugues,
      @NonNull CardView spanish, @NonNull CardView thai, @NonNull CardView urdu) {
    this.rootView = rootView;
    this.arebic = arebic;
    this.english = english;
    this.hindi = hindi;
    this.portugues = portugues;
    this.spanish = spanish;
    this.thai = thai;
    this.urdu = urdu;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and stays detached until the caller adds getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. A true attachToParent is honoured below through
    // addView, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLanguageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in field order, arebic first and urdu last. If hindi and thai are both
      // missing, the error names hindi.
      id = R.id.arebic;
      CardView arebic = ViewBindings.findChildViewById(rootView, id);
      if (arebic == null) {
        break missingId;
      }

      id = R.id.english;
      CardView english = ViewBindings.findChildViewById(rootView, id);
      if (english == null) {
        break missingId;
      }

      id = R.id.hindi;
      CardView hindi = ViewBindings.findChildViewById(rootView, id);
      if (hindi == null) {
        break missingId;
      }

      id = R.id.portugues;
      CardView portugues = ViewBindings.findChildViewById(rootView, id);
      if (portugues == null) {
        break missingId;
      }

      id = R.id.spanish;
      CardView spanish = ViewBindings.findChildViewById(rootView, id);
      if (spanish == null) {
        break missingId;
      }

      id = R.id.thai;
      CardView thai = ViewBindings.findChildViewById(rootView, id);
      if (thai == null) {
        break missingId;
      }

      id = R.id.urdu;
      CardView urdu = ViewBindings.findChildViewById(rootView, id);
      if (urdu == null) {
        break missingId;
      }

      // The root is cast to CardView. A different root type throws ClassCastException after all
      // seven lookups have passed.
      return new ChangeLanguageBinding((CardView) rootView, arebic, english, hindi, portugues,
          spanish, thai, urdu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
