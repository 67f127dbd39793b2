package com.instacart.client.itemdetailsv4.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * Weights-and-measures sale price binding: the sale price fields plus supportivePrice, eight views
 * in total counting the root.
 */
public final class IcItemDetailV4WeightsAndMeasuresSalePriceBinding implements ViewBinding {
    public final ICNonActionTextView fullPrice;
    public final ICNonActionTextView fullPriceLabel;
    public final ICNonActionTextView price;
    public final ICNonActionTextView priceAffix;
    public final ICNonActionTextView pricePerMeasure;
    public final ICNonActionTextView salePriceLabel;
    public final ICNonActionTextView supportivePrice;
    public final ConstraintLayout rootView;

    /**
     * The seven text views share one type, so order is easy to get wrong; keep it in step with the
     * inflating code.
     */
    public IcItemDetailV4WeightsAndMeasuresSalePriceBinding(ConstraintLayout rootView, ICNonActionTextView fullPrice, ICNonActionTextView fullPriceLabel, ICNonActionTextView price, ICNonActionTextView priceAffix, ICNonActionTextView pricePerMeasure, ICNonActionTextView salePriceLabel, ICNonActionTextView supportivePrice) {
        this.rootView = rootView;
        this.fullPrice = fullPrice;
        this.fullPriceLabel = fullPriceLabel;
        this.price = price;
        this.priceAffix = priceAffix;
        this.pricePerMeasure = pricePerMeasure;
        this.salePriceLabel = salePriceLabel;
        this.supportivePrice = supportivePrice;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
