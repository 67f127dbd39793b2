/*
 * Binds the weights-and-measures regular price layout: a root ConstraintLayout with
 * ICNonActionTextView children for the price, the price affix, the price per measure and a
 * supportive price. inflate creates the layout and passes it to bind, which fills the four final
 * fields by id, and getRoot returns the root. It shares three ids with the regular price binding
 * and has a supportive price where that one has a disclaimer.
 */
package com.instacart.client.itemdetailsv4.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcItemDetailV4WeightsAndMeasuresRegularPriceBinding implements ViewBinding {
    public final ICNonActionTextView price;
    public final ICNonActionTextView priceAffix;
    public final ICNonActionTextView pricePerMeasure;
    public final ICNonActionTextView supportivePrice;
    public final ConstraintLayout rootView;

    /**
     * All view parameters have the same type, so bind must pass them in the order price,
     * price_affix, price_per_measure, supportive_price. A different order compiles and binds the
     * wrong text views.
     */
    public IcItemDetailV4WeightsAndMeasuresRegularPriceBinding(ConstraintLayout rootView, ICNonActionTextView price, ICNonActionTextView priceAffix, ICNonActionTextView pricePerMeasure, ICNonActionTextView supportivePrice) {
        this.rootView = rootView;
        this.price = price;
        this.priceAffix = priceAffix;
        this.pricePerMeasure = pricePerMeasure;
        this.supportivePrice = supportivePrice;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IcItemDetailV4WeightsAndMeasuresRegularPriceBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
        boolean attachToParent) {
        // The layout is inflated without attaching so the result is the root that bind needs. With
        // attachToParent true, the code adds it to parent itself, and parent must then be
        // non-null.
        View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__item_detail_v4_weights_and_measures_regular_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcItemDetailV4WeightsAndMeasuresRegularPriceBinding bind(@NonNull View rootView) {
        // Lookups search only beneath this root, so ids shared with other price layouts still
        // resolve to this layout's views. A missing id gives a null field.
        return new IcItemDetailV4WeightsAndMeasuresRegularPriceBinding(
                (ConstraintLayout) rootView,
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price_affix),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price_per_measure),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.supportive_price));
    }
}
