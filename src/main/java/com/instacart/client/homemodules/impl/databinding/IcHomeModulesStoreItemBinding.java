/*
 * Binds the home modules store item layout to final fields: a ConstraintLayout root holding a
 * RetailerLogoView image, a text view, delivery-by and pickup-only texts, and a lightning icon.
 * inflate creates the tree and passes its root to bind. bind resolves each child by id and hands
 * them to the constructor in the same order the fields are declared.
 */
package com.instacart.client.homemodules.impl.databinding;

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

import com.instacart.design.organisms.internal.RetailerLogoView;

public final class IcHomeModulesStoreItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView deliveryBy;

    /**
     * Although named image, this is a RetailerLogoView rather than an ImageView, unlike the
     * category item binding's image field.
     */
    public final RetailerLogoView image;

    public final ImageView lightningIcon;

    public final AppCompatTextView pickupOnly;

    public final AppCompatTextView text;

    public IcHomeModulesStoreItemBinding(
            ConstraintLayout rootView,
            AppCompatTextView deliveryBy,
            RetailerLogoView image,
            ImageView lightningIcon,
            AppCompatTextView pickupOnly,
            AppCompatTextView text
    ) {
        this.rootView = rootView;
        this.deliveryBy = deliveryBy;
        this.image = image;
        this.lightningIcon = lightningIcon;
        this.pickupOnly = pickupOnly;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IcHomeModulesStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Telling the inflater not to attach keeps the item's own root as the return value. Adding it
     * afterwards requires a non-null parent when attachToParent is true.
     */
    @NonNull
    public static IcHomeModulesStoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ic__home_modules_store_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts rootView to ConstraintLayout, so a view of another class throws ClassCastException.
     */
    @NonNull
    public static IcHomeModulesStoreItemBinding bind(@NonNull View rootView) {
        return new IcHomeModulesStoreItemBinding(
                (ConstraintLayout) rootView,
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.delivery_by),
                ICBindingViews.<RetailerLogoView>require(rootView, R.id.image),
                ICBindingViews.<ImageView>require(rootView, R.id.lightning_icon),
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.pickup_only),
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.text));
    }
}
