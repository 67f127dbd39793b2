/*
 * Wraps an inflated checkout certified-items layout whose root is itself an
 * ICDeliveryHandoffItemsLayout, and also exposes the handoff_items_layout view found under it by
 * ID.
 */
package com.instacart.client.deliveryhandoff.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.deliveryhandoff.view.ICDeliveryHandoffItemsLayout;

public final class IcCheckoutCertifiedItemsBinding implements ViewBinding {
    public final ICDeliveryHandoffItemsLayout rootView;
    public final ICDeliveryHandoffItemsLayout handoffItemsLayout;

    public IcCheckoutCertifiedItemsBinding(ICDeliveryHandoffItemsLayout rootView, ICDeliveryHandoffItemsLayout handoffItemsLayout) {
        this.rootView = rootView;
        this.handoffItemsLayout = handoffItemsLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Binds the views of an inflated ic__checkout_certified_items layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcCheckoutCertifiedItemsBinding bind(View rootView) {
        return new IcCheckoutCertifiedItemsBinding(
            (com.instacart.client.deliveryhandoff.view.ICDeliveryHandoffItemsLayout) rootView,
            BindingViews.<com.instacart.client.deliveryhandoff.view.ICDeliveryHandoffItemsLayout>require(rootView, R.id.handoff_items_layout));
    }

    public static IcCheckoutCertifiedItemsBinding inflate(LayoutInflater inflater) {
        // Without a parent, the inflated root gets no LayoutParams from its XML layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    public static IcCheckoutCertifiedItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the layout root, not the parent, is what bind()
        // receives; the manual addView then attaches it, and throws NullPointerException when
        // asked to attach to a null parent.
        View root = inflater.inflate(R.layout.ic__checkout_certified_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
