/*
 * Wraps the fragment_travel layout, a FrameLayout root with one RecyclerView, in a typed holder.
 * Each inflate overload creates the views and hands them to bind, which can also be used on a view
 * inflated elsewhere. bind looks up the RecyclerView by id and throws at once if it is missing, so
 * the holder never has a null field.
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
public final class FragmentTravelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Set only after bind has found it, so it stays non-null for the life of the holder.
     */
    @NonNull
    public final RecyclerView recyclerViewt;

    private FragmentTravelBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerViewt) {
        this.rootView = rootView;
        this.recyclerViewt = recyclerViewt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTravelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTravelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_travel, parent, false);
        // attachToParent may be true only with a non-null parent, because the root is added to it
        // right here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTravelBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported by name.
        int id;
        missingId: {
            id = R.id.recyclerViewt;
            RecyclerView recyclerViewt = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewt == null) {
                break missingId;
            }

            // Casting needs the inflated root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new FragmentTravelBinding((FrameLayout) rootView, recyclerViewt);
        }
        // id still equals R.id.recyclerViewt, so the message gives the full resource name of the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
