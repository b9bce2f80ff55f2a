/*
 * Wraps the fragment_night layout, a FrameLayout root with one RecyclerView, in a typed holder.
 * The two inflate methods create the views and then call bind, which also works on a view inflated
 * elsewhere. bind finds the RecyclerView by id and throws at once if it is missing, so no holder
 * is ever built with a null view.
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
public final class FragmentNightBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Filled in by bind only after a successful lookup, hence never null.
     */
    @NonNull
    public final RecyclerView recyclerViewN;

    private FragmentNightBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerViewN) {
        this.rootView = rootView;
        this.recyclerViewN = recyclerViewN;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_night, parent, false);
        // When attachToParent is true, parent must not be null, since the root is added to it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNightBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported by name.
        int id;
        missingId: {
            id = R.id.recyclerViewN;
            RecyclerView recyclerViewN = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewN == null) {
                break missingId;
            }

            // This cast only works if the layout root is a FrameLayout; otherwise
            // ClassCastException is thrown here.
            return new FragmentNightBinding((FrameLayout) rootView, recyclerViewN);
        }
        // id is left at R.id.recyclerViewN here, so the message reports that view by its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
