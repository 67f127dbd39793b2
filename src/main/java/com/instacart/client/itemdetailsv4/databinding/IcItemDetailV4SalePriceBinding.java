package com.instacart.client.itemdetailsv4.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * Sale price binding, which holds both the sale price and the full price, each with its own label
 * view.
 */
public final class IcItemDetailV4SalePriceBinding implements ViewBinding {
    public final ICNonActionTextView fullPrice;
    public final ICNonActionTextView fullPriceLabel;
    public final ICNonActionTextView price;
    public final ICNonActionTextView priceAffix;
    public final ICNonActionTextView pricePerMeasure;
    public final ICNonActionTextView salePriceLabel;
    public final ConstraintLayout rootView;

    /**
     * Argument order matters to callers: fullPrice comes before fullPriceLabel, and price before
     * priceAffix. Swapping views of the same type still compiles.
     */
    public IcItemDetailV4SalePriceBinding(ConstraintLayout rootView, ICNonActionTextView fullPrice, ICNonActionTextView fullPriceLabel, ICNonActionTextView price, ICNonActionTextView priceAffix, ICNonActionTextView pricePerMeasure, ICNonActionTextView salePriceLabel) {
        this.rootView = rootView;
        this.fullPrice = fullPrice;
        this.fullPriceLabel = fullPriceLabel;
        this.price = price;
        this.priceAffix = priceAffix;
        this.pricePerMeasure = pricePerMeasure;
        this.salePriceLabel = salePriceLabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
