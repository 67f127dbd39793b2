/*
 * Wraps the deal pricing layout so code can reach its root ConstraintLayout, the applied and label
 * text views and the sublabel without repeated lookups. The fields are final and set once in the
 * constructor, so a binding always points at the views found when bind ran. inflate is layout
 * inflation followed by bind.
 */
package com.instacart.client.itemdetailsv4.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICTextView;

public final class IcItemDetailV4DealPricingBinding implements ViewBinding {
    public final ICTextView applied;
    public final ICTextView label;
    public final ICNonActionTextView sublabel;
    public final ConstraintLayout rootView;

    public IcItemDetailV4DealPricingBinding(ConstraintLayout rootView, ICTextView applied, ICTextView label, ICNonActionTextView sublabel) {
        this.rootView = rootView;
        this.applied = applied;
        this.label = label;
        this.sublabel = sublabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IcItemDetailV4DealPricingBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
        boolean attachToParent) {
        // Passing false makes the return value the inflated root rather than parent, so the cast
        // in bind holds. attachToParent then decides attachment, and in that case parent must not
        // be null.
        View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__item_detail_v4_deal_pricing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcItemDetailV4DealPricingBinding bind(@NonNull View rootView) {
        // If the root is not a ConstraintLayout, the cast fails before any lookup. A child id
        // absent from the layout gives a null field, not an exception.
        return new IcItemDetailV4DealPricingBinding(
                (ConstraintLayout) rootView,
                (ICTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.applied),
                (ICTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.label),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.sublabel));
    }
}
