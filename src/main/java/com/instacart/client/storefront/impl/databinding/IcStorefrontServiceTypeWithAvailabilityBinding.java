package com.instacart.client.storefront.impl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.storefront.header.servicetype.TextSwitch;

/**
 * The Barrier argument is not stored; it only has to be passed so the argument order matches the
 * layout.
 */
public final class IcStorefrontServiceTypeWithAvailabilityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView availabilityIcon;
    public final TextView availabilityLabel;
    public final Group serviceTypeSingleGroup;
    public final ImageView serviceTypeSingleIcon;
    public final TextView serviceTypeSingleText;
    public final TextSwitch serviceTypeSwitch;

    public IcStorefrontServiceTypeWithAvailabilityBinding(ConstraintLayout rootView, ImageView availabilityIcon, TextView availabilityLabel, Barrier barrier, Group serviceTypeSingleGroup, ImageView serviceTypeSingleIcon, TextView serviceTypeSingleText, TextSwitch serviceTypeSwitch) {
        this.rootView = rootView;
        this.availabilityIcon = availabilityIcon;
        this.availabilityLabel = availabilityLabel;
        this.serviceTypeSingleGroup = serviceTypeSingleGroup;
        this.serviceTypeSingleIcon = serviceTypeSingleIcon;
        this.serviceTypeSingleText = serviceTypeSingleText;
        this.serviceTypeSwitch = serviceTypeSwitch;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
