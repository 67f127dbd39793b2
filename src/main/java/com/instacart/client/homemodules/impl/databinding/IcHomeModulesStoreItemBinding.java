package com.instacart.client.homemodules.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.internal.RetailerLogoView;

/**
 * Holds the views of one store item: logo, name text, delivery and pickup labels and a lightning
 * icon.
 */
public final class IcHomeModulesStoreItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView deliveryBy;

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

}
