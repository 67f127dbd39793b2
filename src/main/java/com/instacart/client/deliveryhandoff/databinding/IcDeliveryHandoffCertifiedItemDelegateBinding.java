/*
 * Wraps one inflated certified-item row, a ConstraintLayout root with an item image, two labels
 * and a quantity text. inflate() creates the views and passes the root to bind(), which finds each
 * child by ID.
 */
package com.instacart.client.deliveryhandoff.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcDeliveryHandoffCertifiedItemDelegateBinding implements ViewBinding {
    public final ImageView itemImage;
    public final ICNonActionTextView label1;
    public final ICNonActionTextView label2;
    public final ConstraintLayout rootView;
    public final ICNonActionTextView quantityText;

    public IcDeliveryHandoffCertifiedItemDelegateBinding(ConstraintLayout rootView, ConstraintLayout layout, ImageView itemImage, ICNonActionTextView label1, ICNonActionTextView label2, ICNonActionTextView quantityText) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.label1 = label1;
        this.label2 = label2;
        this.quantityText = quantityText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Binds the views of an inflated ic__delivery_handoff_certified_item_delegate layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcDeliveryHandoffCertifiedItemDelegateBinding bind(View rootView) {
        // Arguments are evaluated left to right: the root cast first, then five lookups with
        // R.id.layout included, so the layout must contain all five IDs for binding to succeed.
        return new IcDeliveryHandoffCertifiedItemDelegateBinding(
            (androidx.constraintlayout.widget.ConstraintLayout) rootView,
            BindingViews.<androidx.constraintlayout.widget.ConstraintLayout>require(rootView, R.id.layout),
            BindingViews.<android.widget.ImageView>require(rootView, R.id.item_image),
            BindingViews.<com.instacart.client.core.views.text.ICNonActionTextView>require(rootView, R.id.label1),
            BindingViews.<com.instacart.client.core.views.text.ICNonActionTextView>require(rootView, R.id.label2),
            BindingViews.<com.instacart.client.core.views.text.ICNonActionTextView>require(rootView, R.id.quantity_text));
    }

    public static IcDeliveryHandoffCertifiedItemDelegateBinding inflate(LayoutInflater inflater) {
        // Builds a detached row; with no parent, the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static IcDeliveryHandoffCertifiedItemDelegateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the row root as the return value; the manual
        // addView attaches it when asked, and a true flag with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.ic__delivery_handoff_certified_item_delegate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
