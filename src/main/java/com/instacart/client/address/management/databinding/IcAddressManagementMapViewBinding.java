/*
 * Wraps an inflated map view layout whose root is a CardView; the binding keeps only that root as
 * a field, and getRoot returns it.
 */
package com.instacart.client.address.management.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

public final class IcAddressManagementMapViewBinding implements ViewBinding {
    public final CardView rootView;

    public IcAddressManagementMapViewBinding(CardView rootView,
            MapView mapView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
