package com.instacart.client.deliveryhandoff.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * Binding for one certified item row: image, two labels and quantity under a ConstraintLayout
 * root.
 */
public final class IcDeliveryHandoffCertifiedItemDelegateBinding implements ViewBinding {
    public final ImageView itemImage;
    public final ICNonActionTextView label1;
    public final ICNonActionTextView label2;
    public final ConstraintLayout rootView;
    public final ICNonActionTextView quantityText;

    /**
     * The layout argument is accepted but never stored; only rootView is exposed through
     * getRoot().
     */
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
}
