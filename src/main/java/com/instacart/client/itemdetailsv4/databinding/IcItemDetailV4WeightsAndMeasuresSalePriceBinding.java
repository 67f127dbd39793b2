/*
 * Binds the weights-and-measures sale price layout: a root ConstraintLayout with seven
 * ICNonActionTextView children for the sale price and its affix, the price per measure, the sale
 * price label, the full price and its label, and a supportive price. inflate builds the layout and
 * sends it to bind, which finds each child by id and stores it in a final field. getRoot returns
 * the root. The field set is the sale price binding's plus supportivePrice.
 */
package com.instacart.client.itemdetailsv4.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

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
     * Seven parameters of the same type follow the alphabetical id order that bind uses, ending
     * with supportive_price. The compiler accepts any order, so adding or moving a view means
     * changing both lists together.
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

    @NonNull
    public static IcItemDetailV4WeightsAndMeasuresSalePriceBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
        boolean attachToParent) {
        // False stops inflate from returning parent, so bind receives the layout root it casts.
        // The later addView attaches only when attachToParent is true, and it fails with
        // NullPointerException if parent is null then.
        View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__item_detail_v4_weights_and_measures_sale_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcItemDetailV4WeightsAndMeasuresSalePriceBinding bind(@NonNull View rootView) {
        // Evaluation is left to right, so a wrong root type throws before any child lookup. Absent
        // ids pass null through, while a child of another type throws ClassCastException.
        return new IcItemDetailV4WeightsAndMeasuresSalePriceBinding(
                (ConstraintLayout) rootView,
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.full_price),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.full_price_label),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price_affix),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price_per_measure),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.sale_price_label),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.supportive_price));
    }
}
