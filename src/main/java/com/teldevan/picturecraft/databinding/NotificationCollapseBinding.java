/*
 * Gives typed access to the two text views of the notification_collapse layout under a
 * LinearLayout root. The inflate methods build the tree and pass its root to bind, which finds
 * n_date_day and then n_date_txt. bind either returns a holder or throws naming the first ID it
 * could not find. NotificationExpandBinding looks up the same two IDs under the same field names.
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

public final class NotificationCollapseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nDateDay;

  @NonNull
  public final TextView nDateTxt;

  private NotificationCollapseBinding(@NonNull LinearLayout rootView, @NonNull TextView nDateDay,
      @NonNull TextView nDateTxt) {
    this.rootView = rootView;
    this.nDateDay = nDateDay;
    this.nDateTxt = nDateTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the LinearLayout root; addView then runs only
    // when attachToParent is true, which needs a parent.
    View root = inflater.inflate(R.layout.notification_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCollapseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it holding the ID whose search returned
      // null.
      id = R.id.n_date_day;
      TextView nDateDay = ViewBindings.findChildViewById(rootView, id);
      if (nDateDay == null) {
        break missingId;
      }

      id = R.id.n_date_txt;
      TextView nDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (nDateTxt == null) {
        break missingId;
      }

      return new NotificationCollapseBinding((LinearLayout) rootView, nDateDay, nDateTxt);
    }
    // Resolves the saved ID to its full resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
