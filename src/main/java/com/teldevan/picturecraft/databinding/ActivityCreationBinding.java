/*
 * Binds the activity_creation layout to five typed child views under a RelativeLayout root.
 * inflate creates the tree from the layout resource and passes the root to bind. bind looks up
 * each child by ID and either stores them all through the private constructor or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

public final class ActivityCreationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout a;

  @NonNull
  public final ImageView bakkbtn;

  @NonNull
  public final LinearLayout creationRecyclerViewLayout;

  @NonNull
  public final LinearLayout imageNotThereLay;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Private, so only bind creates instances, and only after all five lookups have succeeded.
   */
  private ActivityCreationBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout a,
      @NonNull ImageView bakkbtn, @NonNull LinearLayout creationRecyclerViewLayout,
      @NonNull LinearLayout imageNotThereLay, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.a = a;
    this.bakkbtn = bakkbtn;
    this.creationRecyclerViewLayout = creationRecyclerViewLayout;
    this.imageNotThereLay = imageNotThereLay;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the layout's own root, which bind requires.
    // Attaching happens below, and then only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: a, bakkbtn, creationRecyclerViewLayout, imageNotThereLay, then
    // mRecyclerView. If only imageNotThereLay is missing, the first three succeed, id is left as
    // R.id.imageNotThereLay, and mRecyclerView is never searched.
    missingId: {
      id = R.id.a;
      LinearLayout a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.bakkbtn;
      ImageView bakkbtn = ViewBindings.findChildViewById(rootView, id);
      if (bakkbtn == null) {
        break missingId;
      }

      id = R.id.creationRecyclerViewLayout;
      LinearLayout creationRecyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (creationRecyclerViewLayout == null) {
        break missingId;
      }

      id = R.id.imageNotThereLay;
      LinearLayout imageNotThereLay = ViewBindings.findChildViewById(rootView, id);
      if (imageNotThereLay == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other view type throws
      // ClassCastException here.
      return new ActivityCreationBinding((RelativeLayout) rootView, a, bakkbtn,
          creationRecyclerViewLayout, imageNotThereLay, mRecyclerView);
    }
    // Resolves the ID of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
