/*
 * View binding for the ic__storefront_service_type_with_availability layout. The layout pairs a
 * service-type area with an availability icon and label. The service-type area is either a single
 * icon and text, collected in a constraint Group, or a TextSwitch. inflate creates the tree, and
 * bind resolves all children by id, including a Barrier. The binding keeps every view except the
 * barrier as a public field.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.storefront.header.servicetype.TextSwitch;

public final class IcStorefrontServiceTypeWithAvailabilityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView availabilityIcon;
    public final TextView availabilityLabel;
    /**
     * A ConstraintLayout Group, which controls the visibility of the views it references together;
     * here those are the single-service-type icon and text.
     */
    public final Group serviceTypeSingleGroup;
    public final ImageView serviceTypeSingleIcon;
    public final TextView serviceTypeSingleText;
    /**
     * The storefront's own TextSwitch view, looked up under service_type_switch.
     */
    public final TextSwitch serviceTypeSwitch;

    /**
     * Eight views come in, but barrier is not stored, so only layout constraints in the XML use
     * it.
     */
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

    @NonNull
    public static IcStorefrontServiceTypeWithAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcStorefrontServiceTypeWithAvailabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The manual attach below keeps the inflated
        // root as the view bind receives.
        View root = inflater.inflate(R.layout.ic__storefront_service_type_with_availability, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcStorefrontServiceTypeWithAvailabilityBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout. barrier is fetched via ICBindingViews.require like
        // the others, although the constructor discards it.
        return new IcStorefrontServiceTypeWithAvailabilityBinding(
                (ConstraintLayout) rootView,
                ICBindingViews.<ImageView>require(rootView, R.id.availability_icon),
                ICBindingViews.<TextView>require(rootView, R.id.availability_label),
                ICBindingViews.<Barrier>require(rootView, R.id.barrier),
                ICBindingViews.<Group>require(rootView, R.id.service_type_single_group),
                ICBindingViews.<ImageView>require(rootView, R.id.service_type_single_icon),
                ICBindingViews.<TextView>require(rootView, R.id.service_type_single_text),
                ICBindingViews.<TextSwitch>require(rootView, R.id.service_type_switch));
    }
}
