/*
 * Wraps the fragment_floral layout, a FrameLayout root with a single RecyclerView, in a typed
 * holder. The inflate overloads create the view tree and delegate to bind, which can also be
 * called on a view inflated by other means. bind looks the RecyclerView up by id and throws
 * straight away if it is absent, so the holder's field is never null.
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
public final class FragmentFloralBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Only bind assigns this, and only after the lookup succeeded, so it is never null.
     */
    @NonNull
    public final RecyclerView recyclerViewf;

    private FragmentFloralBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerViewf) {
        this.rootView = rootView;
        this.recyclerViewf = recyclerViewf;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFloralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFloralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_floral, parent, false);
        // parent must be non-null whenever attachToParent is true, because the root is added to it
        // on this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFloralBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported by name.
        int id;
        missingId: {
            id = R.id.recyclerViewf;
            RecyclerView recyclerViewf = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewf == null) {
                break missingId;
            }

            // Casting requires the inflated root to be a FrameLayout; another root type fails here
            // with ClassCastException.
            return new FragmentFloralBinding((FrameLayout) rootView, recyclerViewf);
        }
        // On this path id still equals R.id.recyclerViewf, so the thrown message names the missing
        // RecyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
