/*
 * Binds the edit screen's layout to typed, non-null view references so callers can reach each
 * widget without their own lookups. Either inflate overload builds the view tree from
 * R.layout.activity_edit and hands its root to bind. bind can also be called directly on a tree
 * inflated elsewhere. It looks up forty child views by id in a fixed order and builds an instance
 * only when every one is found; otherwise it throws, naming the first missing id. The instance
 * keeps no other state: it holds the root and those references and never queries the tree again.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teldevan.picturecraft.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so if a view is later replaced in the tree, the binding still points at the old one.
 */
public final class ActivityEditBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind requires to be a RelativeLayout. getRoot hands it out
   * so the caller can attach it, for example as an activity's content view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.ad_banner_photo. Several fields drop the ids' underscores or change their
   * capitals (backgroundImage comes from background_Image, userImage2 from user_image2). Renaming
   * an id in the layout therefore means updating the matching lookup in bind, not just the field.
   */
  @NonNull
  public final FrameLayout adBannerPhoto;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView backgroundImage1;

  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final TextView backgroundText;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final LinearLayout cartoon;

  @NonNull
  public final ImageView cartoonIv;

  @NonNull
  public final TextView cartoonText;

  @NonNull
  public final LinearLayout colorize;

  @NonNull
  public final ImageView colorizeIv;

  @NonNull
  public final ImageView colorizeRewardIcon;

  @NonNull
  public final TextView colorizeText;

  @NonNull
  public final RelativeLayout combineLayout;

  @NonNull
  public final FloatingActionButton comparee;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final LinearLayout editLinear;

  @NonNull
  public final TextView editTitle;

  @NonNull
  public final ImageView enhanceIv;

  @NonNull
  public final TextView enhanceText;

  @NonNull
  public final LinearLayout enhancer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RelativeLayout newZoomLay;

  @NonNull
  public final LinearLayout remover;

  @NonNull
  public final LinearLayout restore;

  @NonNull
  public final ImageView restoreIv;

  @NonNull
  public final ImageView restoreRewardIcon;

  @NonNull
  public final TextView restoreText;

  @NonNull
  public final CardView save;

  @NonNull
  public final LinearLayout sky;

  @NonNull
  public final ImageView skyIv;

  @NonNull
  public final ImageView skyRewardIcon;

  @NonNull
  public final TextView skyText;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final ImageView userImage2;

  @NonNull
  public final ImageView watermark;

  @NonNull
  public final LinearLayout watermarkClose;

  @NonNull
  public final RelativeLayout zooming;

  /**
   * Only stores its arguments, so bind must pass them in exactly this order. Many neighbouring
   * parameters share a type (ImageView, LinearLayout, TextView), so a swapped pair would still
   * compile and silently put the wrong widget in a field.
   */
  private ActivityEditBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adBannerPhoto,
      @NonNull ImageView back, @NonNull LinearLayout background, @NonNull ImageView backgroundImage,
      @NonNull ImageView backgroundImage1, @NonNull ImageView backgroundIv,
      @NonNull TextView backgroundText, @NonNull LinearLayout bottomMenu,
      @NonNull LinearLayout cartoon, @NonNull ImageView cartoonIv, @NonNull TextView cartoonText,
      @NonNull LinearLayout colorize, @NonNull ImageView colorizeIv,
      @NonNull ImageView colorizeRewardIcon, @NonNull TextView colorizeText,
      @NonNull RelativeLayout combineLayout, @NonNull FloatingActionButton comparee,
      @NonNull ConstraintLayout constraint, @NonNull LinearLayout editLinear,
      @NonNull TextView editTitle, @NonNull ImageView enhanceIv, @NonNull TextView enhanceText,
      @NonNull LinearLayout enhancer, @NonNull LinearLayout header,
      @NonNull RelativeLayout newZoomLay, @NonNull LinearLayout remover,
      @NonNull LinearLayout restore, @NonNull ImageView restoreIv,
      @NonNull ImageView restoreRewardIcon, @NonNull TextView restoreText, @NonNull CardView save,
      @NonNull LinearLayout sky, @NonNull ImageView skyIv, @NonNull ImageView skyRewardIcon,
      @NonNull TextView skyText, @NonNull ImageView userImage, @NonNull ImageView userImage2,
      @NonNull ImageView watermark, @NonNull LinearLayout watermarkClose,
      @NonNull RelativeLayout zooming) {
    this.rootView = rootView;
    this.adBannerPhoto = adBannerPhoto;
    this.back = back;
    this.background = background;
    this.backgroundImage = backgroundImage;
    this.backgroundImage1 = backgroundImage1;
    this.backgroundIv = backgroundIv;
    this.backgroundText = backgroundText;
    this.bottomMenu = bottomMenu;
    this.cartoon = cartoon;
    this.cartoonIv = cartoonIv;
    this.cartoonText = cartoonText;
    this.colorize = colorize;
    this.colorizeIv = colorizeIv;
    this.colorizeRewardIcon = colorizeRewardIcon;
    this.colorizeText = colorizeText;
    this.combineLayout = combineLayout;
    this.comparee = comparee;
    this.constraint = constraint;
    this.editLinear = editLinear;
    this.editTitle = editTitle;
    this.enhanceIv = enhanceIv;
    this.enhanceText = enhanceText;
    this.enhancer = enhancer;
    this.header = header;
    this.newZoomLay = newZoomLay;
    this.remover = remover;
    this.restore = restore;
    this.restoreIv = restoreIv;
    this.restoreRewardIcon = restoreRewardIcon;
    this.restoreText = restoreText;
    this.save = save;
    this.sky = sky;
    this.skyIv = skyIv;
    this.skyRewardIcon = skyRewardIcon;
    this.skyText = skyText;
    this.userImage = userImage;
    this.userImage2 = userImage2;
    this.watermark = watermark;
    this.watermarkClose = watermarkClose;
    this.zooming = zooming;
  }

  /**
   * Returns the narrower RelativeLayout type instead of View, which the ViewBinding interface
   * allows through a covariant return, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a container and is not
   * attached anywhere; the caller must attach it.
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without letting the inflater attach. A non-null parent only supplies
   * layout params for the root, and attaching is done separately by addView.
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent. bind needs that
    // view, because it casts it and searches beneath it.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    if (attachToParent) {
      // Adds the root as parent's last child; a null parent here throws NullPointerException, so
      // parent must be given whenever attachToParent is true.
      parent.addView(root);
    }
    // If a required view is missing, bind throws here after the root has already been added to
    // parent when attachToParent is true.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout. rootView itself must be a RelativeLayout, or the
   * cast at construction throws ClassCastException, and only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // The return inside this block is reached only when all forty lookups succeed. Any break skips
    // it and lands on the error path below, with id still holding the value set just before the
    // failed lookup.
    missingId: {
      // id is assigned before each lookup rather than after, so at a break it names the view not
      // found. For example, if back and save are both absent, checking stops at back and only back
      // is reported.
      id = R.id.ad_banner_photo;
      // The result is typed by the variable it is assigned to. A view with this id but a different
      // class would therefore fail with ClassCastException rather than come back as null.
      FrameLayout adBannerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (adBannerPhoto == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_Image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.background_Image1;
      ImageView backgroundImage1 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage1 == null) {
        break missingId;
      }

      id = R.id.backgroundIv;
      ImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.backgroundText;
      TextView backgroundText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundText == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.cartoon;
      LinearLayout cartoon = ViewBindings.findChildViewById(rootView, id);
      if (cartoon == null) {
        break missingId;
      }

      id = R.id.cartoonIv;
      ImageView cartoonIv = ViewBindings.findChildViewById(rootView, id);
      if (cartoonIv == null) {
        break missingId;
      }

      id = R.id.cartoonText;
      TextView cartoonText = ViewBindings.findChildViewById(rootView, id);
      if (cartoonText == null) {
        break missingId;
      }

      id = R.id.colorize;
      LinearLayout colorize = ViewBindings.findChildViewById(rootView, id);
      if (colorize == null) {
        break missingId;
      }

      id = R.id.colorizeIv;
      ImageView colorizeIv = ViewBindings.findChildViewById(rootView, id);
      if (colorizeIv == null) {
        break missingId;
      }

      id = R.id.colorizeRewardIcon;
      ImageView colorizeRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (colorizeRewardIcon == null) {
        break missingId;
      }

      id = R.id.colorizeText;
      TextView colorizeText = ViewBindings.findChildViewById(rootView, id);
      if (colorizeText == null) {
        break missingId;
      }

      id = R.id.combineLayout;
      RelativeLayout combineLayout = ViewBindings.findChildViewById(rootView, id);
      if (combineLayout == null) {
        break missingId;
      }

      id = R.id.comparee;
      FloatingActionButton comparee = ViewBindings.findChildViewById(rootView, id);
      if (comparee == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.editLinear;
      LinearLayout editLinear = ViewBindings.findChildViewById(rootView, id);
      if (editLinear == null) {
        break missingId;
      }

      id = R.id.editTitle;
      TextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.enhanceIv;
      ImageView enhanceIv = ViewBindings.findChildViewById(rootView, id);
      if (enhanceIv == null) {
        break missingId;
      }

      id = R.id.enhanceText;
      TextView enhanceText = ViewBindings.findChildViewById(rootView, id);
      if (enhanceText == null) {
        break missingId;
      }

      id = R.id.enhancer;
      LinearLayout enhancer = ViewBindings.findChildViewById(rootView, id);
      if (enhancer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.newZoomLay;
      RelativeLayout newZoomLay = ViewBindings.findChildViewById(rootView, id);
      if (newZoomLay == null) {
        break missingId;
      }

      id = R.id.remover;
      LinearLayout remover = ViewBindings.findChildViewById(rootView, id);
      if (remover == null) {
        break missingId;
      }

      id = R.id.restore;
      LinearLayout restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.restoreIv;
      ImageView restoreIv = ViewBindings.findChildViewById(rootView, id);
      if (restoreIv == null) {
        break missingId;
      }

      id = R.id.restoreRewardIcon;
      ImageView restoreRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (restoreRewardIcon == null) {
        break missingId;
      }

      id = R.id.restoreText;
      TextView restoreText = ViewBindings.findChildViewById(rootView, id);
      if (restoreText == null) {
        break missingId;
      }

      id = R.id.save;
      CardView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sky;
      LinearLayout sky = ViewBindings.findChildViewById(rootView, id);
      if (sky == null) {
        break missingId;
      }

      id = R.id.skyIv;
      ImageView skyIv = ViewBindings.findChildViewById(rootView, id);
      if (skyIv == null) {
        break missingId;
      }

      id = R.id.skyRewardIcon;
      ImageView skyRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (skyRewardIcon == null) {
        break missingId;
      }

      id = R.id.skyText;
      TextView skyText = ViewBindings.findChildViewById(rootView, id);
      if (skyText == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_image2;
      ImageView userImage2 = ViewBindings.findChildViewById(rootView, id);
      if (userImage2 == null) {
        break missingId;
      }

      id = R.id.watermark;
      ImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      id = R.id.watermarkClose;
      LinearLayout watermarkClose = ViewBindings.findChildViewById(rootView, id);
      if (watermarkClose == null) {
        break missingId;
      }

      id = R.id.zooming;
      RelativeLayout zooming = ViewBindings.findChildViewById(rootView, id);
      if (zooming == null) {
        break missingId;
      }

      // Reached only when no lookup returned null, so every field of the new instance is non-null,
      // as its annotation states.
      return new ActivityEditBinding((RelativeLayout) rootView, adBannerPhoto, back, background,
          backgroundImage, backgroundImage1, backgroundIv, backgroundText, bottomMenu, cartoon,
          cartoonIv, cartoonText, colorize, colorizeIv, colorizeRewardIcon, colorizeText,
          combineLayout, comparee, constraint, editLinear, editTitle, enhanceIv, enhanceText,
          enhancer, header, newZoomLay, remover, restore, restoreIv, restoreRewardIcon, restoreText,
          save, sky, skyIv, skyRewardIcon, skyText, userImage, userImage2, watermark, watermarkClose,
          zooming);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the caller gets either a fully populated instance or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
