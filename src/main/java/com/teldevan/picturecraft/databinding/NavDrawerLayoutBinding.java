/*
 * Wraps the nav_drawer_layout layout, whose root is a DrawerLayout, in a typed holder that exposes
 * a TextView, an ImageView and nine LinearLayouts found inside it. Both inflate overloads build
 * the view tree and hand it to bind, which also accepts a view inflated elsewhere. bind looks up
 * the ten child views one after another and stops at the first missing one. The root itself is
 * exposed twice: once through getRoot and once as the drawer field. A holder is created only when
 * every lookup succeeds, so none of its fields is null.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.picturecraft.R;

@SuppressWarnings("ALL")
public final class NavDrawerLayoutBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final TextView appversion;

    @NonNull
    public final ImageView closeNav;

    @NonNull
    public final LinearLayout creations;

    /**
     * Refers to the same DrawerLayout object that getRoot returns, not to a child of it.
     */
    @NonNull
    public final DrawerLayout drawer;

    @NonNull
    public final LinearLayout feedback;

    /**
     * This and the other LinearLayout fields come from id lookups in bind, so each one is non-null
     * once the holder exists.
     */
    @NonNull
    public final LinearLayout launguageChange;

    @NonNull
    public final LinearLayout ourApp;

    @NonNull
    public final LinearLayout premium;

    @NonNull
    public final LinearLayout privacyandpolicy;

    @NonNull
    public final LinearLayout rateUs;

    @NonNull
    public final LinearLayout shareApp;

    private NavDrawerLayoutBinding(@NonNull DrawerLayout rootView, @NonNull TextView appversion,
            @NonNull ImageView closeNav, @NonNull LinearLayout creations,
            @NonNull DrawerLayout drawer, @NonNull LinearLayout feedback,
            @NonNull LinearLayout launguageChange, @NonNull LinearLayout ourApp,
            @NonNull LinearLayout premium, @NonNull LinearLayout privacyandpolicy,
            @NonNull LinearLayout rateUs, @NonNull LinearLayout shareApp) {
        this.rootView = rootView;
        this.appversion = appversion;
        this.closeNav = closeNav;
        this.creations = creations;
        this.drawer = drawer;
        this.feedback = feedback;
        this.launguageChange = launguageChange;
        this.ourApp = ourApp;
        this.premium = premium;
        this.privacyandpolicy = privacyandpolicy;
        this.rateUs = rateUs;
        this.shareApp = shareApp;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nav_drawer_layout, parent, false);
        // attachToParent may be true only when parent is non-null, because the root is added to it
        // on this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavDrawerLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported by name.
        int id;
        missingId: {
            // Lookups run in declaration order, so when several views are missing only the first
            // one in this sequence is reported.
            id = R.id.appversion;
            TextView appversion = ViewBindings.findChildViewById(rootView, id);
            if (appversion == null) {
                break missingId;
            }

            id = R.id.close_nav;
            ImageView closeNav = ViewBindings.findChildViewById(rootView, id);
            if (closeNav == null) {
                break missingId;
            }

            id = R.id.creations;
            LinearLayout creations = ViewBindings.findChildViewById(rootView, id);
            if (creations == null) {
                break missingId;
            }

            // drawer is the root view itself, so it comes from a cast rather than an id lookup and
            // can never trigger the missing-view exception. The cast throws ClassCastException if
            // the root is not a DrawerLayout.
            DrawerLayout drawer = (DrawerLayout) rootView;

            id = R.id.feedback;
            LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }

            id = R.id.launguageChange;
            LinearLayout launguageChange = ViewBindings.findChildViewById(rootView, id);
            if (launguageChange == null) {
                break missingId;
            }

            id = R.id.our_app;
            LinearLayout ourApp = ViewBindings.findChildViewById(rootView, id);
            if (ourApp == null) {
                break missingId;
            }

            id = R.id.premium;
            LinearLayout premium = ViewBindings.findChildViewById(rootView, id);
            if (premium == null) {
                break missingId;
            }

            id = R.id.privacyandpolicy;
            LinearLayout privacyandpolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyandpolicy == null) {
                break missingId;
            }

            id = R.id.rate_us;
            LinearLayout rateUs = ViewBindings.findChildViewById(rootView, id);
            if (rateUs == null) {
                break missingId;
            }

            id = R.id.shareApp;
            LinearLayout shareApp = ViewBindings.findChildViewById(rootView, id);
            if (shareApp == null) {
                break missingId;
            }

            // The same root is cast again for rootView, so rootView and drawer both point to one
            // object.
            return new NavDrawerLayoutBinding((DrawerLayout) rootView, appversion, closeNav,
                    creations, drawer, feedback, launguageChange, ourApp, premium, privacyandpolicy,
                    rateUs, shareApp);
        }
        // id holds whichever lookup broke out. For example, if feedback is absent, appversion,
        // close_nav and creations have already been found, and the message names feedback.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
