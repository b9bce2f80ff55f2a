/*
 * Binds the fragment_blue_sky layout: a FrameLayout root holding one RecyclerView. Both inflate
 * overloads end in bind. bind returns a binding only when the RecyclerView is found, otherwise it
 * throws a NullPointerException naming its id.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

public final class FragmentBlueSkyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the view is supplied here. Nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewBs;

  private FragmentBlueSkyBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewBs) {
    this.rootView = rootView;
    this.recyclerViewBs = recyclerViewBs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlueSkyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and stays detached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlueSkyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by addView below when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_blue_sky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlueSkyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerViewBs;
      RecyclerView recyclerViewBs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentBlueSkyBinding((FrameLayout) rootView, recyclerViewBs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
