package com.instacart.client.itemdetailsv4.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * Regular price binding: price, affix, per-measure price and disclaimer, under one
 * ConstraintLayout root.
 */
public final class IcItemDetailV4RegularPriceBinding implements ViewBinding {
    public final ICNonActionTextView price;
    public final ICNonActionTextView priceAffix;
    public final ICNonActionTextView priceDisclaimer;
    public final ICNonActionTextView pricePerMeasure;
    public final ConstraintLayout rootView;

    /**
     * Every argument is stored unchanged, and nothing is checked for null.
     */
    public IcItemDetailV4RegularPriceBinding(ConstraintLayout rootView, ICNonActionTextView price, ICNonActionTextView priceAffix, ICNonActionTextView priceDisclaimer, ICNonActionTextView pricePerMeasure) {
        this.rootView = rootView;
        this.price = price;
        this.priceAffix = priceAffix;
        this.priceDisclaimer = priceDisclaimer;
        this.pricePerMeasure = pricePerMeasure;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
