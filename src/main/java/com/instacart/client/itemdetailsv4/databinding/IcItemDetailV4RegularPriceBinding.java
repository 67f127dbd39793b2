/*
 * Binds the regular price layout: a root ConstraintLayout with four ICNonActionTextView children
 * for the price, the price affix, a disclaimer and the price per measure. inflate creates the
 * layout and hands it to bind, which looks each child up by id. getRoot returns the root.
 */
package com.instacart.client.itemdetailsv4.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcItemDetailV4RegularPriceBinding implements ViewBinding {
    public final ICNonActionTextView price;
    public final ICNonActionTextView priceAffix;
    public final ICNonActionTextView priceDisclaimer;
    public final ICNonActionTextView pricePerMeasure;
    public final ConstraintLayout rootView;

    /**
     * All four view parameters share one type, so the compiler cannot catch a reordering. bind
     * passes price, price_affix, price_disclaimer and price_per_measure in exactly this order.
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

    @NonNull
    public static IcItemDetailV4RegularPriceBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
        boolean attachToParent) {
        // The layout is inflated with attach set to false so the returned view is the root that
        // bind casts. With attachToParent true, the code then adds it to parent by hand, which
        // needs a non-null parent.
        View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__item_detail_v4_regular_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcItemDetailV4RegularPriceBinding bind(@NonNull View rootView) {
        // The ids price, price_affix and price_per_measure also appear in the sale price and
        // weights-and-measures layouts. Each binding searches only under its own root, so the same
        // id resolves to that layout's view.
        return new IcItemDetailV4RegularPriceBinding(
                (ConstraintLayout) rootView,
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price_affix),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price_disclaimer),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price_per_measure));
    }
}
