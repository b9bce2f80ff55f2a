/*
 * Wraps the loading_dialog layout, a CardView root holding one TextView, in a typed holder. The
 * inflate overloads create the views and pass them to bind, which can also take a view inflated
 * elsewhere. bind finds the status TextView by id and throws at once if it is missing.
 */
package com.teldevan.picturecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

@SuppressWarnings("ALL")
public final class LoadingDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Assigned only after bind has found it, so it is never null.
     */
    @NonNull
    public final TextView status;

    private LoadingDialogBinding(@NonNull CardView rootView, @NonNull TextView status) {
        this.rootView = rootView;
        this.status = status;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading_dialog, parent, false);
        // When attachToParent is true, parent must not be null, since the root is added to it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported by name.
        int id;
        missingId: {
            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CardView; another root type throws
            // ClassCastException here.
            return new LoadingDialogBinding((CardView) rootView, status);
        }
        // id is still R.id.status here, so the error names that view by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
