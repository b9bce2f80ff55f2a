/*
 * Connects the main screen's layout to typed view references. An inflate method creates
 * R.layout.activity_main, or a caller passes an already inflated root to bind. bind then looks up
 * each required child view by its resource id and hands them all to a private constructor, which
 * stores them in public final fields. If any required view is absent, bind throws instead of
 * returning a partly filled object, so every field of a returned binding is non-null. Instances
 * can only be obtained through inflate or bind.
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.teldevan.picturecraft.R;

/**
 * Holds the root DrawerLayout plus one final field per required child, so each reference points at
 * the same view object for the whole life of the binding.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what the ViewBinding interface
   * requires.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CardView backgroundChanger;

  @NonNull
  public final TextView bgChText;

  @NonNull
  public final CardView bgChangerNew;

  @NonNull
  public final ImageView bgIcon;

  @NonNull
  public final CardView cardEnhance;

  @NonNull
  public final TextView cartText;

  @NonNull
  public final CardView cartoonGenerator;

  @NonNull
  public final CardView cartoonGeneratorNew;

  @NonNull
  public final ImageView cartoonicon;

  @NonNull
  public final TextView coloText;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final ImageView creation;

  /**
   * Not found by an id lookup: bind fills it by casting the root itself, so it refers to the same
   * object as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView enhanText;

  @NonNull
  public final ImageView enhancIcon;

  @NonNull
  public final ConstraintLayout enhancerLay;

  @NonNull
  public final LinearLayout exitDialogg;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView homeMenu;

  @NonNull
  public final FrameLayout nativeAdMainHome;

  @NonNull
  public final LinearLayout navDrawer;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final CardView objectRemover;

  @NonNull
  public final CardView offerCard;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final ImageView photoColorizer;

  @NonNull
  public final CardView photoColorizerNew;

  @NonNull
  public final CardView photoEnhancer;

  @NonNull
  public final ImageView photoRestorer;

  @NonNull
  public final CardView photoRestorerNew;

  @NonNull
  public final LinearLayout proMain;

  @NonNull
  public final ImageView removeicon;

  @NonNull
  public final TextView resText;

  @NonNull
  public final CardView skyChanger;

  @NonNull
  public final ImageView skyicon;

  @NonNull
  public final FloatingActionButton uploadImage;

  @NonNull
  public final VideoView videoView;

  /**
   * Only reached from bind after every lookup has succeeded. Many neighbouring parameters share a
   * type, such as the runs of CardView and ImageView values, so a swapped argument would still
   * compile and silently wire the wrong view.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull CardView backgroundChanger,
      @NonNull TextView bgChText, @NonNull CardView bgChangerNew, @NonNull ImageView bgIcon,
      @NonNull CardView cardEnhance, @NonNull TextView cartText, @NonNull CardView cartoonGenerator,
      @NonNull CardView cartoonGeneratorNew, @NonNull ImageView cartoonicon,
      @NonNull TextView coloText, @NonNull TextView countDown, @NonNull ImageView creation,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView enhanText,
      @NonNull ImageView enhancIcon, @NonNull ConstraintLayout enhancerLay,
      @NonNull LinearLayout exitDialogg, @NonNull RelativeLayout header,
      @NonNull ImageView homeMenu, @NonNull FrameLayout nativeAdMainHome,
      @NonNull LinearLayout navDrawer, @NonNull NavigationView navView,
      @NonNull CardView objectRemover, @NonNull CardView offerCard, @NonNull ImageView offerImage,
      @NonNull ImageView photoColorizer, @NonNull CardView photoColorizerNew,
      @NonNull CardView photoEnhancer, @NonNull ImageView photoRestorer,
      @NonNull CardView photoRestorerNew, @NonNull LinearLayout proMain, @NonNull ImageView removeicon,
      @NonNull TextView resText, @NonNull CardView skyChanger, @NonNull ImageView skyicon,
      @NonNull FloatingActionButton uploadImage, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.backgroundChanger = backgroundChanger;
    this.bgChText = bgChText;
    this.bgChangerNew = bgChangerNew;
    this.bgIcon = bgIcon;
    this.cardEnhance = cardEnhance;
    this.cartText = cartText;
    this.cartoonGenerator = cartoonGenerator;
    this.cartoonGeneratorNew = cartoonGeneratorNew;
    this.cartoonicon = cartoonicon;
    this.coloText = coloText;
    this.countDown = countDown;
    this.creation = creation;
    this.drawerLayout = drawerLayout;
    this.enhanText = enhanText;
    this.enhancIcon = enhancIcon;
    this.enhancerLay = enhancerLay;
    this.exitDialogg = exitDialogg;
    this.header = header;
    this.homeMenu = homeMenu;
    this.nativeAdMainHome = nativeAdMainHome;
    this.navDrawer = navDrawer;
    this.navView = navView;
    this.objectRemover = objectRemover;
    this.offerCard = offerCard;
    this.offerImage = offerImage;
    this.photoColorizer = photoColorizer;
    this.photoColorizerNew = photoColorizerNew;
    this.photoEnhancer = photoEnhancer;
    this.photoRestorer = photoRestorer;
    this.photoRestorerNew = photoRestorerNew;
    this.proMain = proMain;
    this.removeicon = removeicon;
    this.resText = resText;
    this.skyChanger = skyChanger;
    this.skyicon = skyicon;
    this.uploadImage = uploadImage;
    this.videoView = videoView;
  }

  /**
   * Returns the same DrawerLayout that bind received, which is also what drawerLayout refers to.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout is inflated without parent layout params and is never
   * attached; the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls parent.addView on it directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The inflater still uses parent to
    // build layout params but returns the layout's own root rather than the parent, and that root
    // is what bind needs in order to cast it to DrawerLayout.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching here, rather than through the inflater, keeps root pointing at the layout's top
    // view. With attachToParent false, the view is left detached for the caller to add.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required child missing from the freshly inflated layout surfaces here as the exception
    // thrown by bind.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches activity_main, not only on one inflated by this
   * class. rootView itself must be a DrawerLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labelled block lets each failed lookup jump straight past the constructor call. Because
    // id is assigned before every lookup, after a break it still holds the id that was not found.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, returning null
      // when nothing matches. Its result is cast to the declared type, so a view of the wrong
      // class under this id fails with ClassCastException rather than the missing-view error.
      id = R.id.backgroundChanger;
      CardView backgroundChanger = ViewBindings.findChildViewById(rootView, id);
      if (backgroundChanger == null) {
        break missingId;
      }

      id = R.id.bg_ch_text;
      TextView bgChText = ViewBindings.findChildViewById(rootView, id);
      if (bgChText == null) {
        break missingId;
      }

      id = R.id.bg_changer_new;
      CardView bgChangerNew = ViewBindings.findChildViewById(rootView, id);
      if (bgChangerNew == null) {
        break missingId;
      }

      id = R.id.bgIcon;
      ImageView bgIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgIcon == null) {
        break missingId;
      }

      id = R.id.cardEnhance;
      CardView cardEnhance = ViewBindings.findChildViewById(rootView, id);
      if (cardEnhance == null) {
        break missingId;
      }

      id = R.id.cart_text;
      TextView cartText = ViewBindings.findChildViewById(rootView, id);
      if (cartText == null) {
        break missingId;
      }

      id = R.id.cartoonGenerator;
      CardView cartoonGenerator = ViewBindings.findChildViewById(rootView, id);
      if (cartoonGenerator == null) {
        break missingId;
      }

      id = R.id.cartoon_generator_new;
      CardView cartoonGeneratorNew = ViewBindings.findChildViewById(rootView, id);
      if (cartoonGeneratorNew == null) {
        break missingId;
      }

      id = R.id.cartoonicon;
      ImageView cartoonicon = ViewBindings.findChildViewById(rootView, id);
      if (cartoonicon == null) {
        break missingId;
      }

      id = R.id.colo_text;
      TextView coloText = ViewBindings.findChildViewById(rootView, id);
      if (coloText == null) {
        break missingId;
      }

      id = R.id.countDown;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.creation;
      ImageView creation = ViewBindings.findChildViewById(rootView, id);
      if (creation == null) {
        break missingId;
      }

      // The root is cast here, between lookups, with no id check. If the root is not a
      // DrawerLayout this throws ClassCastException, but only when the twelve earlier lookups have
      // all succeeded; otherwise the missing-view error wins.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.enhan_text;
      TextView enhanText = ViewBindings.findChildViewById(rootView, id);
      if (enhanText == null) {
        break missingId;
      }

      id = R.id.enhancIcon;
      ImageView enhancIcon = ViewBindings.findChildViewById(rootView, id);
      if (enhancIcon == null) {
        break missingId;
      }

      id = R.id.enhancer_lay;
      ConstraintLayout enhancerLay = ViewBindings.findChildViewById(rootView, id);
      if (enhancerLay == null) {
        break missingId;
      }

      id = R.id.exitDialogg;
      LinearLayout exitDialogg = ViewBindings.findChildViewById(rootView, id);
      if (exitDialogg == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.home_menu;
      ImageView homeMenu = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu == null) {
        break missingId;
      }

      id = R.id.native_ad_main_home;
      FrameLayout nativeAdMainHome = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMainHome == null) {
        break missingId;
      }

      id = R.id.nav_drawer;
      LinearLayout navDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navDrawer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.object_remover;
      CardView objectRemover = ViewBindings.findChildViewById(rootView, id);
      if (objectRemover == null) {
        break missingId;
      }

      id = R.id.offerCard;
      CardView offerCard = ViewBindings.findChildViewById(rootView, id);
      if (offerCard == null) {
        break missingId;
      }

      id = R.id.offer_image;
      ImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      id = R.id.photoColorizer;
      ImageView photoColorizer = ViewBindings.findChildViewById(rootView, id);
      if (photoColorizer == null) {
        break missingId;
      }

      id = R.id.photo_colorizer_new;
      CardView photoColorizerNew = ViewBindings.findChildViewById(rootView, id);
      if (photoColorizerNew == null) {
        break missingId;
      }

      id = R.id.photoEnhancer;
      CardView photoEnhancer = ViewBindings.findChildViewById(rootView, id);
      if (photoEnhancer == null) {
        break missingId;
      }

      id = R.id.photoRestorer;
      ImageView photoRestorer = ViewBindings.findChildViewById(rootView, id);
      if (photoRestorer == null) {
        break missingId;
      }

      id = R.id.photo_restorer_new;
      CardView photoRestorerNew = ViewBindings.findChildViewById(rootView, id);
      if (photoRestorerNew == null) {
        break missingId;
      }

      id = R.id.pro_main;
      LinearLayout proMain = ViewBindings.findChildViewById(rootView, id);
      if (proMain == null) {
        break missingId;
      }

      id = R.id.removeicon;
      ImageView removeicon = ViewBindings.findChildViewById(rootView, id);
      if (removeicon == null) {
        break missingId;
      }

      id = R.id.res_text;
      TextView resText = ViewBindings.findChildViewById(rootView, id);
      if (resText == null) {
        break missingId;
      }

      id = R.id.skyChanger;
      CardView skyChanger = ViewBindings.findChildViewById(rootView, id);
      if (skyChanger == null) {
        break missingId;
      }

      id = R.id.skyicon;
      ImageView skyicon = ViewBindings.findChildViewById(rootView, id);
      if (skyicon == null) {
        break missingId;
      }

      id = R.id.uploadImage;
      FloatingActionButton uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is passed twice, once as
      // rootView and once as drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, backgroundChanger, bgChText,
          bgChangerNew, bgIcon, cardEnhance, cartText, cartoonGenerator, cartoonGeneratorNew,
          cartoonicon, coloText, countDown, creation, drawerLayout, enhanText, enhancIcon,
          enhancerLay, exitDialogg, header, homeMenu, nativeAdMainHome, navDrawer, navView,
          objectRemover, offerCard, offerImage, photoColorizer, photoColorizerNew, photoEnhancer,
          photoRestorer, photoRestorerNew, proMain, removeicon, resText, skyChanger, skyicon,
          uploadImage, videoView);
    }
    // Converts the numeric id left by the failed lookup into its resource name. For example, a
    // layout lacking bg_ch_text passes the backgroundChanger check, sets id to R.id.bg_ch_text,
    // gets null and breaks out, so the message reports a name ending in id/bg_ch_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a binding with an
    // unset field. Leaving the labelled block by a break always ends in this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
