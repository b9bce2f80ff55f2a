/*
 * Wraps the full_notification layout, a LinearLayout root with two TextViews and an ImageView, in
 * a typed holder. Both inflate overloads create the view tree and delegate to bind, which also
 * accepts a view inflated elsewhere. bind looks up the three children one after another and stops
 * at the first one that is missing, so the holder is built only when all three exist. The
 * exception it throws names only that first missing view.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

@SuppressWarnings("ALL")
public final class FullNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This and the two fields below are set only after all three lookups succeed, so none of them
     * is null in a built holder.
     */
    @NonNull
    public final TextView clickToOpen;

    @NonNull
    public final TextView disscription;

    @NonNull
    public final ImageView notifyImage;

    private FullNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView clickToOpen, @NonNull TextView disscription,
            @NonNull ImageView notifyImage) {
        this.rootView = rootView;
        this.clickToOpen = clickToOpen;
        this.disscription = disscription;
        this.notifyImage = notifyImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FullNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.full_notification, parent, false);
        // A true attachToParent needs a non-null parent, because the root is added to it on this
        // branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullNotificationBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported by name.
        int id;
        missingId: {
            // Lookups run in this fixed order (click_to_open, disscription, notify_image), and the
            // first one that fails decides which id is reported.
            id = R.id.click_to_open;
            TextView clickToOpen = ViewBindings.findChildViewById(rootView, id);
            if (clickToOpen == null) {
                break missingId;
            }

            id = R.id.disscription;
            TextView disscription = ViewBindings.findChildViewById(rootView, id);
            if (disscription == null) {
                break missingId;
            }

            id = R.id.notify_image;
            ImageView notifyImage = ViewBindings.findChildViewById(rootView, id);
            if (notifyImage == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // even after all three views were found.
            return new FullNotificationBinding((LinearLayout) rootView, clickToOpen, disscription,
                    notifyImage);
        }
        // id holds the last id assigned before the break. For example, if only notify_image is
        // absent, the first two lookups succeed and the message names notify_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
