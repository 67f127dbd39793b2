/*
 * Binds the sale price layout: a root ConstraintLayout with six ICNonActionTextView children for
 * the sale price and its affix, the price per measure, the sale price label, and the full price
 * with its label. inflate builds the layout and passes it to bind, which fills each final field by
 * id, and getRoot returns the root. Compared with the regular price binding, it drops the
 * disclaimer and adds the full price and the two labels.
 */
package com.instacart.client.itemdetailsv4.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcItemDetailV4SalePriceBinding implements ViewBinding {
    public final ICNonActionTextView fullPrice;
    public final ICNonActionTextView fullPriceLabel;
    public final ICNonActionTextView price;
    public final ICNonActionTextView priceAffix;
    public final ICNonActionTextView pricePerMeasure;
    public final ICNonActionTextView salePriceLabel;
    public final ConstraintLayout rootView;

    /**
     * Six parameters of the same type follow id order, so bind's argument list must stay aligned
     * with this signature. The compiler would accept any order of them.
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

    @NonNull
    public static IcItemDetailV4SalePriceBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
        boolean attachToParent) {
        // With false, inflate returns this layout's root rather than parent, which bind needs for
        // its cast. Attaching is done afterwards only if attachToParent is true, and parent must
        // then be non-null.
        View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__item_detail_v4_sale_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcItemDetailV4SalePriceBinding bind(@NonNull View rootView) {
        // A lookup for an id the layout lacks gives null, which the cast passes into the field.
        // Only a root that is not a ConstraintLayout, or a child of another type, throws.
        return new IcItemDetailV4SalePriceBinding(
                (ConstraintLayout) rootView,
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.full_price),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.full_price_label),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price_affix),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price_per_measure),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.sale_price_label));
    }
}
