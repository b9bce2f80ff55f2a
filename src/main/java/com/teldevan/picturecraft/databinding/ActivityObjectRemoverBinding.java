/*
 * Gives typed access to the views of the activity_object_remover layout, so callers do not look
 * views up by id again and again. Both inflate overloads build the view tree and pass it to bind.
 * bind can also be called directly on a tree inflated elsewhere. bind finds all eighteen required
 * child views by id and stores them in final fields, so one instance stays tied to one view tree.
 * The first id that cannot be found stops binding with an exception naming it, and the tree's root
 * must be a LinearLayout.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

public final class ActivityObjectRemoverBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, kept private and handed out only through getRoot as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back1;

  @NonNull
  public final ImageView backToImg;

  @NonNull
  public final LinearLayout backToImgCrop;

  /**
   * brushOffsetSeekbar, brushSizSeekbar and seekBar share a type and differ only by id, so mixing
   * up their ids in the layout would bind the wrong slider without any error.
   */
  @NonNull
  public final SeekBar brushOffsetSeekbar;

  @NonNull
  public final SeekBar brushSizSeekbar;

  @NonNull
  public final Button encode;

  @NonNull
  public final Button eraseObj;

  @NonNull
  public final ImageButton eraseSubButton;

  @NonNull
  public final RelativeLayout eraserLayout;

  @NonNull
  public final Button gallery;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final ImageView next1;

  @NonNull
  public final ImageView redoButton;

  @NonNull
  public final LinearLayout removerHeader;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RelativeLayout subBottomBar;

  @NonNull
  public final ImageView undoButton;

  @NonNull
  public final ImageButton uneraseSubButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private ActivityObjectRemoverBinding(@NonNull LinearLayout rootView, @NonNull ImageView back1,
      @NonNull ImageView backToImg, @NonNull LinearLayout backToImgCrop,
      @NonNull SeekBar brushOffsetSeekbar, @NonNull SeekBar brushSizSeekbar,
      @NonNull Button encode, @NonNull Button eraseObj, @NonNull ImageButton eraseSubButton,
      @NonNull RelativeLayout eraserLayout, @NonNull Button gallery,
      @NonNull FrameLayout mainLayout, @NonNull ImageView next1, @NonNull ImageView redoButton,
      @NonNull LinearLayout removerHeader, @NonNull SeekBar seekBar,
      @NonNull RelativeLayout subBottomBar, @NonNull ImageView undoButton,
      @NonNull ImageButton uneraseSubButton) {
    this.rootView = rootView;
    this.back1 = back1;
    this.backToImg = backToImg;
    this.backToImgCrop = backToImgCrop;
    this.brushOffsetSeekbar = brushOffsetSeekbar;
    this.brushSizSeekbar = brushSizSeekbar;
    this.encode = encode;
    this.eraseObj = eraseObj;
    this.eraseSubButton = eraseSubButton;
    this.eraserLayout = eraserLayout;
    this.gallery = gallery;
    this.mainLayout = mainLayout;
    this.next1 = next1;
    this.redoButton = redoButton;
    this.removerHeader = removerHeader;
    this.seekBar = seekBar;
    this.subBottomBar = subBottomBar;
    this.undoButton = undoButton;
    this.uneraseSubButton = uneraseSubButton;
  }

  /**
   * Returns exactly the view bind received, narrowed to LinearLayout; this is the view to attach
   * to a window or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_ attributes from XML are not turned into
   * layout params until the view is added to some container.
   */
  @NonNull
  public static ActivityObjectRemoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view by hand afterwards. The parent still
   * supplies layout params, but LayoutInflater returns the layout's own root rather than the
   * parent, which is what bind needs. When attachToParent is true, parent must not be null,
   * because addView is called on it.
   */
  @NonNull
  public static ActivityObjectRemoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_object_remover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectRemoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labelled block works as a forward jump: any break skips the constructor and falls to the
    // error path while id still holds the lookup that failed. If back1 is found but back_to_img is
    // absent, id is R.id.back_to_img at the break, so the message names back_to_img.
    missingId: {
      id = R.id.back1;
      // The generic lookup casts to the variable's declared type on assignment, so a view of
      // another class under this id fails with ClassCastException, not with a null.
      ImageView back1 = ViewBindings.findChildViewById(rootView, id);
      if (back1 == null) {
        break missingId;
      }

      id = R.id.back_to_img;
      ImageView backToImg = ViewBindings.findChildViewById(rootView, id);
      if (backToImg == null) {
        break missingId;
      }

      id = R.id.back_to_img_crop;
      LinearLayout backToImgCrop = ViewBindings.findChildViewById(rootView, id);
      if (backToImgCrop == null) {
        break missingId;
      }

      id = R.id.brush_offset_seekbar;
      SeekBar brushOffsetSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (brushOffsetSeekbar == null) {
        break missingId;
      }

      id = R.id.brush_siz_seekbar;
      SeekBar brushSizSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (brushSizSeekbar == null) {
        break missingId;
      }

      id = R.id.encode;
      Button encode = ViewBindings.findChildViewById(rootView, id);
      if (encode == null) {
        break missingId;
      }

      id = R.id.erase_obj;
      Button eraseObj = ViewBindings.findChildViewById(rootView, id);
      if (eraseObj == null) {
        break missingId;
      }

      id = R.id.erase_sub_button;
      ImageButton eraseSubButton = ViewBindings.findChildViewById(rootView, id);
      if (eraseSubButton == null) {
        break missingId;
      }

      id = R.id.eraser_layout;
      RelativeLayout eraserLayout = ViewBindings.findChildViewById(rootView, id);
      if (eraserLayout == null) {
        break missingId;
      }

      id = R.id.gallery;
      Button gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.next1;
      ImageView next1 = ViewBindings.findChildViewById(rootView, id);
      if (next1 == null) {
        break missingId;
      }

      id = R.id.redoButton;
      ImageView redoButton = ViewBindings.findChildViewById(rootView, id);
      if (redoButton == null) {
        break missingId;
      }

      id = R.id.remover_header;
      LinearLayout removerHeader = ViewBindings.findChildViewById(rootView, id);
      if (removerHeader == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.subBottomBar;
      RelativeLayout subBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (subBottomBar == null) {
        break missingId;
      }

      id = R.id.undoButton;
      ImageView undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      id = R.id.unerase_sub_button;
      ImageButton uneraseSubButton = ViewBindings.findChildViewById(rootView, id);
      if (uneraseSubButton == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityObjectRemoverBinding((LinearLayout) rootView, back1, backToImg,
          backToImgCrop, brushOffsetSeekbar, brushSizSeekbar, encode, eraseObj, eraseSubButton,
          eraserLayout, gallery, mainLayout, next1, redoButton, removerHeader, seekBar,
          subBottomBar, undoButton, uneraseSubButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // erase_obj yields a message ending in ":id/erase_obj".
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here reports a layout lacking a required view, not a null argument
    // passed by the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
