/*
 * Wraps the fragment_street layout, a FrameLayout root with one RecyclerView, in a typed holder.
 * Both inflate overloads create the views and delegate to bind, and bind also takes a view that
 * was inflated elsewhere. bind locates the RecyclerView by id and throws as soon as it is missing,
 * so the holder never stores a null reference.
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

@SuppressWarnings("ALL")
public final class FragmentStreetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Only set once bind has located it, so it cannot be null in a constructed holder.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentStreetBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStreetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStreetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_street, parent, false);
        // A true attachToParent requires a non-null parent, because the root is added to it in
        // this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStreetBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported by name.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed; any other root type throws
            // ClassCastException here.
            return new FragmentStreetBinding((FrameLayout) rootView, recyclerView);
        }
        // id still holds R.id.recyclerView, so the exception message names that view by its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
