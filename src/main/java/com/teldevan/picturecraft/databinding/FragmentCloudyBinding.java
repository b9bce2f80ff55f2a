/*
 * Wraps the fragment_cloudy layout, a FrameLayout root holding one RecyclerView, in a typed
 * holder. Both inflate methods build the view tree and then pass it to bind, and bind also accepts
 * a view inflated elsewhere. bind looks up the RecyclerView by id and throws at once if it is
 * absent, so a holder never carries a null view.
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
public final class FragmentCloudyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Set only by bind after a successful id lookup, so it is never null while the holder exists.
     */
    @NonNull
    public final RecyclerView recyclerViewC;

    private FragmentCloudyBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerViewC) {
        this.rootView = rootView;
        this.recyclerViewC = recyclerViewC;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCloudyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCloudyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cloudy, parent, false);
        // attachToParent may be true only when parent is non-null, because the root is then added
        // to it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCloudyBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported by name.
        int id;
        missingId: {
            id = R.id.recyclerViewC;
            RecyclerView recyclerViewC = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewC == null) {
                break missingId;
            }

            // The cast needs the layout root to be a FrameLayout; any other root type throws
            // ClassCastException at this point.
            return new FragmentCloudyBinding((FrameLayout) rootView, recyclerViewC);
        }
        // id still holds R.id.recyclerViewC, the lookup that failed, so the message names that
        // view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
