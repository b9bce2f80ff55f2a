/*
 * Wraps the inflated rating dialog layout, a LinearLayout root holding five star images, a close
 * image and a text view, so callers use typed fields instead of repeated lookups. Both inflate
 * overloads end in bind, which checks every child before anything is built, so a returned binding
 * never has a null field. The constructor is private and all fields are final, so bind is the only
 * way to get an instance, and an instance does not change after creation.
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

public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeRating;

  @NonNull
  public final ImageView fiveStar;

  @NonNull
  public final ImageView fourStar;

  @NonNull
  public final ImageView oneStar;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final ImageView threeStar;

  @NonNull
  public final ImageView twoStar;

  /**
   * Private, so bind is its only caller, and each argument has already passed its null check
   * there.
   */
  private RatingDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeRating,
      @NonNull ImageView fiveStar, @NonNull ImageView fourStar, @NonNull ImageView oneStar,
      @NonNull TextView rateUs, @NonNull ImageView threeStar, @NonNull ImageView twoStar) {
    this.rootView = rootView;
    this.closeRating = closeRating;
    this.fiveStar = fiveStar;
    this.fourStar = fourStar;
    this.oneStar = oneStar;
    this.rateUs = rateUs;
    this.threeStar = threeStar;
    this.twoStar = twoStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false even when the caller asked to attach, so the
    // parent only supplies the root's layout params and the addView below does the attaching; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.close_rating;
      ImageView closeRating = ViewBindings.findChildViewById(rootView, id);
      if (closeRating == null) {
        break missingId;
      }

      id = R.id.five_star;
      ImageView fiveStar = ViewBindings.findChildViewById(rootView, id);
      if (fiveStar == null) {
        break missingId;
      }

      id = R.id.four_star;
      ImageView fourStar = ViewBindings.findChildViewById(rootView, id);
      if (fourStar == null) {
        break missingId;
      }

      id = R.id.one_star;
      ImageView oneStar = ViewBindings.findChildViewById(rootView, id);
      if (oneStar == null) {
        break missingId;
      }

      id = R.id.rate_us;
      TextView rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.three_star;
      ImageView threeStar = ViewBindings.findChildViewById(rootView, id);
      if (threeStar == null) {
        break missingId;
      }

      id = R.id.two_star;
      ImageView twoStar = ViewBindings.findChildViewById(rootView, id);
      if (twoStar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type passed to bind fails
      // here with ClassCastException.
      return new RatingDialogBinding((LinearLayout) rootView, closeRating, fiveStar, fourStar,
          oneStar, rateUs, threeStar, twoStar);
    }
    // id still holds the lookup that failed: if close_rating is found but five_star is not, the
    // message names five_star in getResourceName's package:type/entry form, and the later stars
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
