/*
 * Wraps the fragment_wall_art layout, a FrameLayout root holding one RecyclerView, in a typed
 * holder. Both inflate methods build the views and then call bind, which also accepts a view
 * inflated elsewhere. bind finds the RecyclerView by id and throws immediately if it is absent, so
 * a holder never exists with a null view.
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
public final class FragmentWallArtBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * bind assigns this only after a successful lookup, so it is never null.
     */
    @NonNull
    public final RecyclerView recyclerViewW;

    private FragmentWallArtBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerViewW) {
        this.rootView = rootView;
        this.recyclerViewW = recyclerViewW;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWallArtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWallArtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wall_art, parent, false);
        // parent must be non-null whenever attachToParent is true, since the root is added to it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWallArtBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported by name.
        int id;
        missingId: {
            id = R.id.recyclerViewW;
            RecyclerView recyclerViewW = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewW == null) {
                break missingId;
            }

            // The cast only succeeds if the layout root is a FrameLayout; otherwise
            // ClassCastException is thrown here.
            return new FragmentWallArtBinding((FrameLayout) rootView, recyclerViewW);
        }
        // On this path id is still R.id.recyclerViewW, so the error names that view by its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
