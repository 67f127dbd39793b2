package com.instacart.client.deliveryhandoff.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.deliveryhandoff.view.ICDeliveryHandoffItemsLayout;

/**
 * Here the root and handoffItemsLayout have the same view type; both are kept, and getRoot()
 * returns rootView.
 */
public final class IcCheckoutCertifiedItemsBinding implements ViewBinding {
    public final ICDeliveryHandoffItemsLayout rootView;
    public final ICDeliveryHandoffItemsLayout handoffItemsLayout;

    public IcCheckoutCertifiedItemsBinding(ICDeliveryHandoffItemsLayout rootView, ICDeliveryHandoffItemsLayout handoffItemsLayout) {
        this.rootView = rootView;
        this.handoffItemsLayout = handoffItemsLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Callers wanting the items layout API can use handoffItemsLayout without casting the View
        // returned here.
        return this.rootView;
    }
}
