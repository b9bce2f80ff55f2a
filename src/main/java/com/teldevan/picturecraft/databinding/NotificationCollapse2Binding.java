/*
 * Gives typed access to the two text views of the notification_collapse2 layout under a
 * LinearLayout root. The inflate methods build the tree and hand its root to bind. bind finds
 * click_toopen and then disscription, returning a holder only when both exist. Otherwise it throws
 * NullPointerException naming the first absent ID.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

public final class NotificationCollapse2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickToopen;

  @NonNull
  public final TextView disscription;

  private NotificationCollapse2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView clickToopen, @NonNull TextView disscription) {
    this.rootView = rootView;
    this.clickToopen = clickToopen;
    this.disscription = disscription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCollapse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCollapse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; when attachToParent is true
    // the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_collapse2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCollapse2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing the ID before searching lets the failure path below name exactly which view was
      // absent.
      id = R.id.click_toopen;
      TextView clickToopen = ViewBindings.findChildViewById(rootView, id);
      if (clickToopen == null) {
        break missingId;
      }

      id = R.id.disscription;
      TextView disscription = ViewBindings.findChildViewById(rootView, id);
      if (disscription == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a LinearLayout throws ClassCastException,
      // but only once both children have been found.
      return new NotificationCollapse2Binding((LinearLayout) rootView, clickToopen, disscription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
