/*
 * Gives typed access to the views of the activity_cartoon_generator layout, including one row of
 * layouts and labels per style such as comic, pixar, caricature and arcane. The inflate overloads
 * inflate the layout and hand the root to bind, which resolves every required id in a fixed order.
 * If all are present, bind passes them to the private constructor. Otherwise it throws a
 * NullPointerException naming the first id it could not find. getRoot returns the root, cast to
 * RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teldevan.picturecraft.R;

public final class ActivityCartoonGeneratorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adBannerPhoto;

  @NonNull
  public final LinearLayout arcane;

  @NonNull
  public final ImageView arcaneAdIcon;

  @NonNull
  public final TextView arcaneText;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout caricature;

  @NonNull
  public final TextView caricatureText;

  @NonNull
  public final LinearLayout cartoon;

  @NonNull
  public final TextView cartoonText;

  /**
   * cartoons and cartoon are separate LinearLayouts with ids that differ by one letter.
   */
  @NonNull
  public final LinearLayout cartoons;

  @NonNull
  public final ImageView close1;

  @NonNull
  public final LinearLayout comic;

  @NonNull
  public final FloatingActionButton compare2;

  @NonNull
  public final LinearLayout illustration;

  @NonNull
  public final ImageView next2;

  @NonNull
  public final LinearLayout pixar;

  @NonNull
  public final TextView pixarText;

  @NonNull
  public final LinearLayout removerHeader;

  @NonNull
  public final LinearLayout userImage;

  /**
   * Named userImage1 because its id, userImage, maps to the same field name as user_image, which
   * the LinearLayout above already uses; this one is an ImageView.
   */
  @NonNull
  public final ImageView userImage1;

  @NonNull
  public final RelativeLayout zoomingg;

  /**
   * Private, so an instance exists only after bind has resolved all of the views.
   */
  private ActivityCartoonGeneratorBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adBannerPhoto, @NonNull LinearLayout arcane,
      @NonNull ImageView arcaneAdIcon, @NonNull TextView arcaneText,
      @NonNull ImageView backgroundImage, @NonNull LinearLayout caricature,
      @NonNull TextView caricatureText, @NonNull LinearLayout cartoon,
      @NonNull TextView cartoonText, @NonNull LinearLayout cartoons, @NonNull ImageView close1,
      @NonNull LinearLayout comic, @NonNull FloatingActionButton compare2,
      @NonNull LinearLayout illustration, @NonNull ImageView next2, @NonNull LinearLayout pixar,
      @NonNull TextView pixarText, @NonNull LinearLayout removerHeader,
      @NonNull LinearLayout userImage, @NonNull ImageView userImage1,
      @NonNull RelativeLayout zoomingg) {
    this.rootView = rootView;
    this.adBannerPhoto = adBannerPhoto;
    this.arcane = arcane;
    this.arcaneAdIcon = arcaneAdIcon;
    this.arcaneText = arcaneText;
    this.backgroundImage = backgroundImage;
    this.caricature = caricature;
    this.caricatureText = caricatureText;
    this.cartoon = cartoon;
    this.cartoonText = cartoonText;
    this.cartoons = cartoons;
    this.close1 = close1;
    this.comic = comic;
    this.compare2 = compare2;
    this.illustration = illustration;
    this.next2 = next2;
    this.pixar = pixar;
    this.pixarText = pixarText;
    this.removerHeader = removerHeader;
    this.userImage = userImage;
    this.userImage1 = userImage1;
    this.zoomingg = zoomingg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartoonGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is not placed in any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartoonGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout params can be built from it; attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.activity_cartoon_generator, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartoonGeneratorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The first missing view in this order decides the message. If comic and pixar were both
      // absent, id would hold R.id.comic when the block is left.
      id = R.id.ad_banner_photo;
      // A view that has this id but is not a FrameLayout fails the cast with a ClassCastException
      // rather than taking the null branch.
      FrameLayout adBannerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (adBannerPhoto == null) {
        break missingId;
      }

      id = R.id.arcane;
      LinearLayout arcane = ViewBindings.findChildViewById(rootView, id);
      if (arcane == null) {
        break missingId;
      }

      id = R.id.arcane_ad_icon;
      ImageView arcaneAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (arcaneAdIcon == null) {
        break missingId;
      }

      id = R.id.arcane_text;
      TextView arcaneText = ViewBindings.findChildViewById(rootView, id);
      if (arcaneText == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.caricature;
      LinearLayout caricature = ViewBindings.findChildViewById(rootView, id);
      if (caricature == null) {
        break missingId;
      }

      id = R.id.caricature_text;
      TextView caricatureText = ViewBindings.findChildViewById(rootView, id);
      if (caricatureText == null) {
        break missingId;
      }

      id = R.id.cartoon;
      LinearLayout cartoon = ViewBindings.findChildViewById(rootView, id);
      if (cartoon == null) {
        break missingId;
      }

      id = R.id.cartoon_text;
      TextView cartoonText = ViewBindings.findChildViewById(rootView, id);
      if (cartoonText == null) {
        break missingId;
      }

      id = R.id.cartoons;
      LinearLayout cartoons = ViewBindings.findChildViewById(rootView, id);
      if (cartoons == null) {
        break missingId;
      }

      id = R.id.close1;
      ImageView close1 = ViewBindings.findChildViewById(rootView, id);
      if (close1 == null) {
        break missingId;
      }

      id = R.id.comic;
      LinearLayout comic = ViewBindings.findChildViewById(rootView, id);
      if (comic == null) {
        break missingId;
      }

      id = R.id.compare2;
      FloatingActionButton compare2 = ViewBindings.findChildViewById(rootView, id);
      if (compare2 == null) {
        break missingId;
      }

      id = R.id.illustration;
      LinearLayout illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.next2;
      ImageView next2 = ViewBindings.findChildViewById(rootView, id);
      if (next2 == null) {
        break missingId;
      }

      id = R.id.pixar;
      LinearLayout pixar = ViewBindings.findChildViewById(rootView, id);
      if (pixar == null) {
        break missingId;
      }

      id = R.id.pixar_text;
      TextView pixarText = ViewBindings.findChildViewById(rootView, id);
      if (pixarText == null) {
        break missingId;
      }

      id = R.id.remover_header;
      LinearLayout removerHeader = ViewBindings.findChildViewById(rootView, id);
      if (removerHeader == null) {
        break missingId;
      }

      id = R.id.user_image;
      LinearLayout userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // This id differs from user_image above only in spelling; both must be present, and the view
      // found here goes into userImage1.
      id = R.id.userImage;
      ImageView userImage1 = ViewBindings.findChildViewById(rootView, id);
      if (userImage1 == null) {
        break missingId;
      }

      id = R.id.zoomingg;
      RelativeLayout zoomingg = ViewBindings.findChildViewById(rootView, id);
      if (zoomingg == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two of the same type,
      // such as cartoon and comic, would still compile but bind the wrong views.
      return new ActivityCartoonGeneratorBinding((RelativeLayout) rootView, adBannerPhoto, arcane,
          arcaneAdIcon, arcaneText, backgroundImage, caricature, caricatureText, cartoon,
          cartoonText, cartoons, close1, comic, compare2, illustration, next2, pixar, pixarText,
          removerHeader, userImage, userImage1, zoomingg);
    }
    // The full resource name, in package:id/name form, is what appears after the fixed prefix in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
