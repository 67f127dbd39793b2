/*
 * View binding for the ic__storefront_pickup_location_chooser layout. inflate creates the tree,
 * and bind resolves the pickup location icon, label and secondary icon by id. Only the
 * ConstraintLayout root and the label are kept as fields, so callers can reach the label text but
 * not the icons.
 */
package com.instacart.client.storefront.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IcStorefrontPickupLocationChooserBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView pickupLocationLabel;

    /**
     * Receives pickupLocationIcon and secondaryIcon but stores neither, so they cannot be reached
     * through this binding afterwards.
     */
    public IcStorefrontPickupLocationChooserBinding(ConstraintLayout rootView, ImageView pickupLocationIcon, AppCompatTextView pickupLocationLabel, ImageView secondaryIcon) {
        this.rootView = rootView;
        this.pickupLocationLabel = pickupLocationLabel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IcStorefrontPickupLocationChooserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcStorefrontPickupLocationChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the manual attach below keeps the inflated
        // root as the value passed to bind.
        View root = inflater.inflate(R.layout.ic__storefront_pickup_location_chooser, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcStorefrontPickupLocationChooserBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout. pickup_location_icon and secondary_icon are still
        // passed through ICBindingViews.require, even though the constructor drops them.
        return new IcStorefrontPickupLocationChooserBinding(
                (ConstraintLayout) rootView,
                ICBindingViews.<ImageView>require(rootView, R.id.pickup_location_icon),
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.pickup_location_label),
                ICBindingViews.<ImageView>require(rootView, R.id.secondary_icon));
    }
}
