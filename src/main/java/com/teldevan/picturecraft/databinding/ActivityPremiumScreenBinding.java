/*
 * Gives typed access to the views of the activity_premium_screen layout, whose root is a
 * RelativeLayout. inflate builds the tree from the layout resource and delegates to bind. bind
 * checks twenty-one child ids one after another and builds the binding only when every one is
 * present. The resulting object holds final references only, so it must be rebuilt whenever the
 * view tree is inflated again. When an id is absent, the thrown exception carries that resource's
 * name to make the faulty layout easy to find.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

public final class ActivityPremiumScreenBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot; its class is fixed by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTxt;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView continueSubcription;

  /**
   * enhancerLay and img are the androidx ConstraintLayout, so the layout must declare these ids
   * with that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout enhancerLay;

  @NonNull
  public final TextView fea1;

  @NonNull
  public final TextView fea2;

  @NonNull
  public final TextView fea3;

  @NonNull
  public final TextView fea4;

  @NonNull
  public final TextView freeTrial;

  @NonNull
  public final TextView headText;

  @NonNull
  public final ConstraintLayout img;

  @NonNull
  public final ImageView onBackPrem;

  /**
   * perMonth, perWeek and perYear are three separate TextViews resolved by their own ids; the
   * layout must define each one, or binding fails.
   */
  @NonNull
  public final TextView perMonth;

  @NonNull
  public final TextView perWeek;

  @NonNull
  public final TextView perYear;

  @NonNull
  public final RelativeLayout premiumMonthlySelLay;

  @NonNull
  public final RelativeLayout premiumWeeklySelLay;

  @NonNull
  public final RelativeLayout premiumYearlySelLay;

  @NonNull
  public final TextView proRestore;

  @NonNull
  public final LinearLayout selectionLay;

  /**
   * The VideoView is bound like any other view; starting or stopping playback is left entirely to
   * the caller.
   */
  @NonNull
  public final VideoView videoViewSub;

  private ActivityPremiumScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelTxt, @NonNull LinearLayout content,
      @NonNull TextView continueSubcription, @NonNull ConstraintLayout enhancerLay,
      @NonNull TextView fea1, @NonNull TextView fea2, @NonNull TextView fea3, @NonNull TextView fea4,
      @NonNull TextView freeTrial, @NonNull TextView headText, @NonNull ConstraintLayout img,
      @NonNull ImageView onBackPrem, @NonNull TextView perMonth, @NonNull TextView perWeek,
      @NonNull TextView perYear, @NonNull RelativeLayout premiumMonthlySelLay,
      @NonNull RelativeLayout premiumWeeklySelLay, @NonNull RelativeLayout premiumYearlySelLay,
      @NonNull TextView proRestore, @NonNull LinearLayout selectionLay,
      @NonNull VideoView videoViewSub) {
    this.rootView = rootView;
    this.cancelTxt = cancelTxt;
    this.content = content;
    this.continueSubcription = continueSubcription;
    this.enhancerLay = enhancerLay;
    this.fea1 = fea1;
    this.fea2 = fea2;
    this.fea3 = fea3;
    this.fea4 = fea4;
    this.freeTrial = freeTrial;
    this.headText = headText;
    this.img = img;
    this.onBackPrem = onBackPrem;
    this.perMonth = perMonth;
    this.perWeek = perWeek;
    this.perYear = perYear;
    this.premiumMonthlySelLay = premiumMonthlySelLay;
    this.premiumWeeklySelLay = premiumWeeklySelLay;
    this.premiumYearlySelLay = premiumYearlySelLay;
    this.proRestore = proRestore;
    this.selectionLay = selectionLay;
    this.videoViewSub = videoViewSub;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching; the root's XML
   * layout params are then left unresolved.
   */
  @NonNull
  public static ActivityPremiumScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false even when attaching, so the inflater returns this layout's
   * root rather than the parent, and that root is what bind expects. A true attachToParent with a
   * null parent fails at addView.
   */
  @NonNull
  public static ActivityPremiumScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_premium_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order from cancel_txt to video_view_sub, and the first failure ends
    // the block. If both fea2 and perYear are missing, only fea2 appears in the message.
    missingId: {
      id = R.id.cancel_txt;
      // Each assignment casts the found view to the declared type, so a view class that differs
      // from the layout's view class shows up as ClassCastException rather than a missing-view
      // error.
      TextView cancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxt == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continue_subcription;
      TextView continueSubcription = ViewBindings.findChildViewById(rootView, id);
      if (continueSubcription == null) {
        break missingId;
      }

      id = R.id.enhancer_lay;
      ConstraintLayout enhancerLay = ViewBindings.findChildViewById(rootView, id);
      if (enhancerLay == null) {
        break missingId;
      }

      id = R.id.fea1;
      TextView fea1 = ViewBindings.findChildViewById(rootView, id);
      if (fea1 == null) {
        break missingId;
      }

      id = R.id.fea2;
      TextView fea2 = ViewBindings.findChildViewById(rootView, id);
      if (fea2 == null) {
        break missingId;
      }

      id = R.id.fea3;
      TextView fea3 = ViewBindings.findChildViewById(rootView, id);
      if (fea3 == null) {
        break missingId;
      }

      id = R.id.fea4;
      TextView fea4 = ViewBindings.findChildViewById(rootView, id);
      if (fea4 == null) {
        break missingId;
      }

      id = R.id.free_trial;
      TextView freeTrial = ViewBindings.findChildViewById(rootView, id);
      if (freeTrial == null) {
        break missingId;
      }

      id = R.id.head_text;
      TextView headText = ViewBindings.findChildViewById(rootView, id);
      if (headText == null) {
        break missingId;
      }

      id = R.id.img;
      ConstraintLayout img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.on_back_prem;
      ImageView onBackPrem = ViewBindings.findChildViewById(rootView, id);
      if (onBackPrem == null) {
        break missingId;
      }

      id = R.id.perMonth;
      TextView perMonth = ViewBindings.findChildViewById(rootView, id);
      if (perMonth == null) {
        break missingId;
      }

      id = R.id.perWeek;
      TextView perWeek = ViewBindings.findChildViewById(rootView, id);
      if (perWeek == null) {
        break missingId;
      }

      id = R.id.perYear;
      TextView perYear = ViewBindings.findChildViewById(rootView, id);
      if (perYear == null) {
        break missingId;
      }

      id = R.id.premium_monthly_sel_lay;
      RelativeLayout premiumMonthlySelLay = ViewBindings.findChildViewById(rootView, id);
      if (premiumMonthlySelLay == null) {
        break missingId;
      }

      id = R.id.premium_weekly_sel_lay;
      RelativeLayout premiumWeeklySelLay = ViewBindings.findChildViewById(rootView, id);
      if (premiumWeeklySelLay == null) {
        break missingId;
      }

      id = R.id.premium_yearly_sel_lay;
      RelativeLayout premiumYearlySelLay = ViewBindings.findChildViewById(rootView, id);
      if (premiumYearlySelLay == null) {
        break missingId;
      }

      id = R.id.pro_restore;
      TextView proRestore = ViewBindings.findChildViewById(rootView, id);
      if (proRestore == null) {
        break missingId;
      }

      id = R.id.selection_lay;
      LinearLayout selectionLay = ViewBindings.findChildViewById(rootView, id);
      if (selectionLay == null) {
        break missingId;
      }

      id = R.id.video_view_sub;
      VideoView videoViewSub = ViewBindings.findChildViewById(rootView, id);
      if (videoViewSub == null) {
        break missingId;
      }

      // Reached only after all twenty-one views were found; the root cast requires a
      // RelativeLayout at the top of the layout.
      return new ActivityPremiumScreenBinding((RelativeLayout) rootView, cancelTxt, content,
          continueSubcription, enhancerLay, fea1, fea2, fea3, fea4, freeTrial, headText, img,
          onBackPrem, perMonth, perWeek, perYear, premiumMonthlySelLay, premiumWeeklySelLay,
          premiumYearlySelLay, proRestore, selectionLay, videoViewSub);
    }
    // id still holds the value set just before the failing lookup; getResourceName expands it to
    // the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing ends binding outright, so no partly filled instance ever exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
