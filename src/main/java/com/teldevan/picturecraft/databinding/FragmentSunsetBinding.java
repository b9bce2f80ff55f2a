/*
 * Wraps the fragment_sunset layout, a FrameLayout root holding one RecyclerView, in a typed
 * holder. The inflate overloads build the view tree and pass it to bind, which also accepts a view
 * inflated by other code. bind finds the RecyclerView by id and throws immediately when it is
 * absent, so a holder always carries a real view.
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
public final class FragmentSunsetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Assigned by bind only after the id lookup found it, so it is never null.
     */
    @NonNull
    public final RecyclerView recyclerViewSs;

    private FragmentSunsetBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerViewSs) {
        this.rootView = rootView;
        this.recyclerViewSs = recyclerViewSs;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSunsetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSunsetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sunset, parent, false);
        // parent may be null only when attachToParent is false, since the root is added to it on
        // this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSunsetBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported by name.
        int id;
        missingId: {
            id = R.id.recyclerViewSs;
            RecyclerView recyclerViewSs = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSs == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root; a layout with another root class throws
            // ClassCastException at this step.
            return new FragmentSunsetBinding((FrameLayout) rootView, recyclerViewSs);
        }
        // Here id is still R.id.recyclerViewSs, so the error message names the view that could not
        // be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
