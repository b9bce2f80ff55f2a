/*
 * Wraps the fragment_fantasy layout, a FrameLayout root holding one RecyclerView, in a typed
 * holder. Each inflate overload creates the view tree and hands it to bind, and bind can also take
 * a view inflated elsewhere. bind finds the RecyclerView by id and throws immediately if it is
 * missing, so a holder never contains a null view.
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
public final class FragmentFantasyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Assigned only after bind has found it, so it is non-null for the holder's whole life.
     */
    @NonNull
    public final RecyclerView recyclerViewFa;

    private FragmentFantasyBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerViewFa) {
        this.rootView = rootView;
        this.recyclerViewFa = recyclerViewFa;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFantasyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFantasyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fantasy, parent, false);
        // A true attachToParent needs a non-null parent, since the new root is added to it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFantasyBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported by name.
        int id;
        missingId: {
            id = R.id.recyclerViewFa;
            RecyclerView recyclerViewFa = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewFa == null) {
                break missingId;
            }

            // The layout root must be a FrameLayout for this cast to succeed; a different root
            // class raises ClassCastException here.
            return new FragmentFantasyBinding((FrameLayout) rootView, recyclerViewFa);
        }
        // id is still R.id.recyclerViewFa at this point, so the error names exactly the view that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
