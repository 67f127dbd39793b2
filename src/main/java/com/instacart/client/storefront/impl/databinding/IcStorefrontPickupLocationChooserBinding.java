package com.instacart.client.storefront.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root and the label are kept; both icons are accepted but not stored.
 */
public final class IcStorefrontPickupLocationChooserBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView pickupLocationLabel;

    public IcStorefrontPickupLocationChooserBinding(ConstraintLayout rootView, ImageView pickupLocationIcon, AppCompatTextView pickupLocationLabel, ImageView secondaryIcon) {
        this.rootView = rootView;
        this.pickupLocationLabel = pickupLocationLabel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
