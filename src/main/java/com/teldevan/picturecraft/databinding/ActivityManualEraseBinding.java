/*
 * Binds the manual erase screen's layout to typed view references. An inflate method creates
 * R.layout.activity_manual_erase and passes its root to bind. bind finds each required child by id
 * and stores them all in public final fields through a private constructor. A binding is returned
 * only when every required view exists; otherwise bind throws, so callers can use any field
 * without null checks.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

/**
 * The root here is a RelativeLayout, and no public field aliases it; every public field comes from
 * an id lookup.
 */
public final class ActivityManualEraseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SeekBar brushOffsetSeekbar;

  @NonNull
  public final SeekBar brushSizSeekbar;

  @NonNull
  public final ImageView eraseSubButton;

  @NonNull
  public final RelativeLayout eraserLayout;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView redoButton;

  @NonNull
  public final LinearLayout removerHeader;

  @NonNull
  public final RelativeLayout subBottomBar;

  @NonNull
  public final ImageView undoButton;

  @NonNull
  public final RelativeLayout undoRedoLay;

  @NonNull
  public final ImageView uneraseSubButton;

  /**
   * Called only from bind. Several neighbouring parameters share a type, including the two SeekBar
   * values and the runs of ImageView and RelativeLayout, so a reordered argument would still
   * compile and wire the wrong view.
   */
  private ActivityManualEraseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull SeekBar brushOffsetSeekbar, @NonNull SeekBar brushSizSeekbar,
      @NonNull ImageView eraseSubButton, @NonNull RelativeLayout eraserLayout,
      @NonNull FrameLayout mainLayout, @NonNull ImageView next, @NonNull ImageView redoButton,
      @NonNull LinearLayout removerHeader, @NonNull RelativeLayout subBottomBar,
      @NonNull ImageView undoButton, @NonNull RelativeLayout undoRedoLay,
      @NonNull ImageView uneraseSubButton) {
    this.rootView = rootView;
    this.back = back;
    this.brushOffsetSeekbar = brushOffsetSeekbar;
    this.brushSizSeekbar = brushSizSeekbar;
    this.eraseSubButton = eraseSubButton;
    this.eraserLayout = eraserLayout;
    this.mainLayout = mainLayout;
    this.next = next;
    this.redoButton = redoButton;
    this.removerHeader = removerHeader;
    this.subBottomBar = subBottomBar;
    this.undoButton = undoButton;
    this.undoRedoLay = undoRedoLay;
    this.uneraseSubButton = uneraseSubButton;
  }

  /**
   * Returns the RelativeLayout that bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no parent layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static ActivityManualEraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in addView.
   */
  @NonNull
  public static ActivityManualEraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root, which bind later
    // casts to RelativeLayout; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_manual_erase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose hierarchy contains the listed ids. rootView must be a RelativeLayout,
   * and that is checked only by the cast in the return statement.
   */
  @NonNull
  public static ActivityManualEraseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookup order decides which id is reported when several are missing. For example, with both
    // back and next absent, the error names back because it is checked first.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.erase_sub_button;
      ImageView eraseSubButton = ViewBindings.findChildViewById(rootView, id);
      if (eraseSubButton == null) {
        break missingId;
      }

      id = R.id.eraser_layout;
      RelativeLayout eraserLayout = ViewBindings.findChildViewById(rootView, id);
      if (eraserLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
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

      id = R.id.undo_redo_lay;
      RelativeLayout undoRedoLay = ViewBindings.findChildViewById(rootView, id);
      if (undoRedoLay == null) {
        break missingId;
      }

      id = R.id.unerase_sub_button;
      ImageView uneraseSubButton = ViewBindings.findChildViewById(rootView, id);
      if (uneraseSubButton == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The root cast is the last step, so a wrong root
      // type surfaces as ClassCastException only after all children were found.
      return new ActivityManualEraseBinding((RelativeLayout) rootView, back, brushOffsetSeekbar,
          brushSizSeekbar, eraseSubButton, eraserLayout, mainLayout, next, redoButton,
          removerHeader, subBottomBar, undoButton, undoRedoLay, uneraseSubButton);
    }
    // id still holds the id that failed, and getResourceName turns it into a readable name for the
    // message. Leaving the block by a break always ends in this throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
