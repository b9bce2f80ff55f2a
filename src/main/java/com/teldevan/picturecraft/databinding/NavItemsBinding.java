/*
 * Gives typed references to the views of the nav_items layout so callers need not look each one up
 * by ID. Either inflate method builds the view tree from the layout resource and passes its root
 * to bind. A caller can also pass an existing tree to bind directly. bind finds every listed child
 * in a fixed order, then either builds one holder or throws naming the first ID it could not find.
 * The root must be a RelativeLayout and is held twice, as rootView and as relativeNavItems.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

/**
 * Every public field is final and set once by the private constructor, so a holder keeps pointing
 * at the same views for its whole life.
 */
public final class NavItemsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as relativeNavItems.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView app;

  @NonNull
  public final TextView appversion;

  @NonNull
  public final TextView cre;

  @NonNull
  public final LinearLayout creations;

  @NonNull
  public final ConstraintLayout enhancerLay;

  @NonNull
  public final TextView fe1;

  @NonNull
  public final TextView fe2;

  @NonNull
  public final TextView fe3;

  @NonNull
  public final TextView fe4;

  @NonNull
  public final TextView fed;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final TextView lan;

  @NonNull
  public final LinearLayout launguageChange;

  @NonNull
  public final LinearLayout normalUser;

  @NonNull
  public final LinearLayout ourApp;

  @NonNull
  public final LinearLayout premium;

  @NonNull
  public final TextView premiumButton;

  @NonNull
  public final LinearLayout premiumUser;

  @NonNull
  public final TextView pri;

  @NonNull
  public final LinearLayout privacyandpolicy;

  @NonNull
  public final TextView rat;

  @NonNull
  public final LinearLayout rateUs;

  /**
   * Not found by a child search: bind casts the root itself into this field, so it can never be
   * the ID reported as missing.
   */
  @NonNull
  public final RelativeLayout relativeNavItems;

  @NonNull
  public final TextView sha;

  @NonNull
  public final LinearLayout shareApp;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what lets
   * each field carry its NonNull mark.
   */
  private NavItemsBinding(@NonNull RelativeLayout rootView, @NonNull TextView app,
      @NonNull TextView appversion, @NonNull TextView cre, @NonNull LinearLayout creations,
      @NonNull ConstraintLayout enhancerLay, @NonNull TextView fe1, @NonNull TextView fe2,
      @NonNull TextView fe3, @NonNull TextView fe4, @NonNull TextView fed,
      @NonNull LinearLayout feedback, @NonNull TextView lan, @NonNull LinearLayout launguageChange,
      @NonNull LinearLayout normalUser, @NonNull LinearLayout ourApp, @NonNull LinearLayout premium,
      @NonNull TextView premiumButton, @NonNull LinearLayout premiumUser, @NonNull TextView pri,
      @NonNull LinearLayout privacyandpolicy, @NonNull TextView rat, @NonNull LinearLayout rateUs,
      @NonNull RelativeLayout relativeNavItems, @NonNull TextView sha,
      @NonNull LinearLayout shareApp) {
    this.rootView = rootView;
    this.app = app;
    this.appversion = appversion;
    this.cre = cre;
    this.creations = creations;
    this.enhancerLay = enhancerLay;
    this.fe1 = fe1;
    this.fe2 = fe2;
    this.fe3 = fe3;
    this.fe4 = fe4;
    this.fed = fed;
    this.feedback = feedback;
    this.lan = lan;
    this.launguageChange = launguageChange;
    this.normalUser = normalUser;
    this.ourApp = ourApp;
    this.premium = premium;
    this.premiumButton = premiumButton;
    this.premiumUser = premiumUser;
    this.pri = pri;
    this.privacyandpolicy = privacyandpolicy;
    this.rat = rat;
    this.rateUs = rateUs;
    this.relativeNavItems = relativeNavItems;
    this.sha = sha;
    this.shareApp = shareApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static NavItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, because the attach step calls
   * addView on it.
   */
  @NonNull
  public static NavItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets the parent supply layout params during
    // inflation while still returning the layout's own root, which bind needs to cast to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.nav_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from nav_items, whether inflated here or elsewhere; lookups run
   * in declaration order and stop at the first miss.
   */
  @NonNull
  public static NavItemsBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before the lookup, so after a break it holds exactly the ID
    // that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below; a
    // complete pass returns from inside it.
    missingId: {
      id = R.id.app;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has the ID. If a view with the ID exists but is of another class, the assignment
      // throws ClassCastException and the null check never runs.
      TextView app = ViewBindings.findChildViewById(rootView, id);
      if (app == null) {
        break missingId;
      }

      id = R.id.appversion;
      TextView appversion = ViewBindings.findChildViewById(rootView, id);
      if (appversion == null) {
        break missingId;
      }

      id = R.id.cre;
      TextView cre = ViewBindings.findChildViewById(rootView, id);
      if (cre == null) {
        break missingId;
      }

      id = R.id.creations;
      LinearLayout creations = ViewBindings.findChildViewById(rootView, id);
      if (creations == null) {
        break missingId;
      }

      id = R.id.enhancer_lay;
      ConstraintLayout enhancerLay = ViewBindings.findChildViewById(rootView, id);
      if (enhancerLay == null) {
        break missingId;
      }

      id = R.id.fe1;
      TextView fe1 = ViewBindings.findChildViewById(rootView, id);
      if (fe1 == null) {
        break missingId;
      }

      id = R.id.fe2;
      TextView fe2 = ViewBindings.findChildViewById(rootView, id);
      if (fe2 == null) {
        break missingId;
      }

      id = R.id.fe3;
      TextView fe3 = ViewBindings.findChildViewById(rootView, id);
      if (fe3 == null) {
        break missingId;
      }

      id = R.id.fe4;
      TextView fe4 = ViewBindings.findChildViewById(rootView, id);
      if (fe4 == null) {
        break missingId;
      }

      id = R.id.fed;
      TextView fed = ViewBindings.findChildViewById(rootView, id);
      if (fed == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.lan;
      TextView lan = ViewBindings.findChildViewById(rootView, id);
      if (lan == null) {
        break missingId;
      }

      id = R.id.launguageChange;
      LinearLayout launguageChange = ViewBindings.findChildViewById(rootView, id);
      if (launguageChange == null) {
        break missingId;
      }

      id = R.id.normalUser;
      LinearLayout normalUser = ViewBindings.findChildViewById(rootView, id);
      if (normalUser == null) {
        break missingId;
      }

      id = R.id.our_app;
      LinearLayout ourApp = ViewBindings.findChildViewById(rootView, id);
      if (ourApp == null) {
        break missingId;
      }

      id = R.id.premium;
      LinearLayout premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.premiumButton;
      TextView premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.premiumUser;
      LinearLayout premiumUser = ViewBindings.findChildViewById(rootView, id);
      if (premiumUser == null) {
        break missingId;
      }

      id = R.id.pri;
      TextView pri = ViewBindings.findChildViewById(rootView, id);
      if (pri == null) {
        break missingId;
      }

      id = R.id.privacyandpolicy;
      LinearLayout privacyandpolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyandpolicy == null) {
        break missingId;
      }

      id = R.id.rat;
      TextView rat = ViewBindings.findChildViewById(rootView, id);
      if (rat == null) {
        break missingId;
      }

      id = R.id.rate_us;
      LinearLayout rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      // The root is cast partway through the lookups. If the root is not a RelativeLayout, this
      // throws ClassCastException, but only once every ID checked before this point has been
      // found.
      RelativeLayout relativeNavItems = (RelativeLayout) rootView;

      id = R.id.sha;
      TextView sha = ViewBindings.findChildViewById(rootView, id);
      if (sha == null) {
        break missingId;
      }

      id = R.id.shareApp;
      LinearLayout shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root goes in both as rootView and as
      // relativeNavItems.
      return new NavItemsBinding((RelativeLayout) rootView, app, appversion, cre, creations,
          enhancerLay, fe1, fe2, fe3, fe4, fed, feedback, lan, launguageChange, normalUser, ourApp,
          premium, premiumButton, premiumUser, pri, privacyandpolicy, rat, rateUs, relativeNavItems,
          sha, shareApp);
    }
    // getResourceName turns the saved ID into its full package:type/entry name; a missing fe3, for
    // example, gives a name ending in id/fe3.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of returning a partial holder, so callers
    // never see a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
