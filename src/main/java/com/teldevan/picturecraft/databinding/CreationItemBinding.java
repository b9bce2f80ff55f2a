/*
 * Binds the creation_item layout: a RelativeLayout root holding three ImageViews, stored in final
 * fields. Both inflate overloads pass the new tree to bind. bind finds all three children before
 * creating an instance, and otherwise throws a NullPointerException that names the first missing
 * id. Callers then use the fields directly and getRoot for the item's top view.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

public final class CreationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and the two below are never null in a created binding, because bind builds one only
   * after all three lookups succeed.
   */
  @NonNull
  public final ImageView deleteGalleryImage;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final ImageView shareGalleryImage;

  private CreationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteGalleryImage, @NonNull ImageView imageItem,
      @NonNull ImageView shareGalleryImage) {
    this.rootView = rootView;
    this.deleteGalleryImage = deleteGalleryImage;
    this.imageItem = imageItem;
    this.shareGalleryImage = shareGalleryImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. Attaching happens afterwards through addView when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.creation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in the order delete_galleryImage, image_item, share_galleryImage. If only
      // image_item is missing, the first check passes and the message names image_item.
      id = R.id.delete_galleryImage;
      ImageView deleteGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteGalleryImage == null) {
        break missingId;
      }

      id = R.id.image_item;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.share_galleryImage;
      ImageView shareGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (shareGalleryImage == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new CreationItemBinding((RelativeLayout) rootView, deleteGalleryImage, imageItem,
          shareGalleryImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
