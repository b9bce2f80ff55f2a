/*
 * Gives typed access to five views of the offer_card layout under a CardView root: two ImageViews
 * and three TextViews. The inflate methods build the tree and hand its root to bind. bind checks
 * close, countDownText, off_img, ok_no_of_faces and todayOffer in that order. It returns a holder
 * only when all five are present and otherwise throws NullPointerException naming the first absent
 * ID.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

public final class OfferCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final ImageView offImg;

  /**
   * Bound from R.id.ok_no_of_faces, the same ID constant NoOfFacesBinding uses; each binding
   * searches only its own tree.
   */
  @NonNull
  public final TextView okNoOfFaces;

  @NonNull
  public final TextView todayOffer;

  private OfferCardBinding(@NonNull CardView rootView, @NonNull ImageView close,
      @NonNull TextView countDownText, @NonNull ImageView offImg, @NonNull TextView okNoOfFaces,
      @NonNull TextView todayOffer) {
    this.rootView = rootView;
    this.close = close;
    this.countDownText = countDownText;
    this.offImg = offImg;
    this.okNoOfFaces = okNoOfFaces;
    this.todayOffer = todayOffer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the CardView root itself, which bind needs to cast; the root is
    // then added to parent only when asked, and a parent must be given in that case.
    View root = inflater.inflate(R.layout.offer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its ID in id. If, for example, close and todayOffer are both
      // absent, the break after close leaves id at close, and that is the name reported.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.countDownText;
      // findChildViewById returns null for an absent ID. A view with the right ID but a class
      // other than TextView throws ClassCastException at this assignment instead.
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.off_img;
      ImageView offImg = ViewBindings.findChildViewById(rootView, id);
      if (offImg == null) {
        break missingId;
      }

      id = R.id.ok_no_of_faces;
      TextView okNoOfFaces = ViewBindings.findChildViewById(rootView, id);
      if (okNoOfFaces == null) {
        break missingId;
      }

      id = R.id.todayOffer;
      TextView todayOffer = ViewBindings.findChildViewById(rootView, id);
      if (todayOffer == null) {
        break missingId;
      }

      // The CardView cast happens only after all five lookups pass, so a wrong root type never
      // masks a missing child.
      return new OfferCardBinding((CardView) rootView, close, countDownText, offImg, okNoOfFaces,
          todayOffer);
    }
    // getResourceName gives the full package:type/entry name of the ID saved before the failing
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
