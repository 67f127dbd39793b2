/*
 * Binds one nutrition row layout: a ConstraintLayout with text views for the nutrient label, its
 * value and its percentage, plus a Space. bind finds these, two Barrier views and a divider by id
 * and passes them by position to the constructor. inflate creates the row and then calls bind, and
 * getRoot returns the row's root for placement in a list or parent.
 */
package com.instacart.client.itemdetailsv4.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IcItemDetailV4NutritionRowBinding implements ViewBinding {
    public final TextView label;
    public final TextView percentage;
    public final Space space;
    public final TextView value;
    public final ConstraintLayout rootView;

    /**
     * The two Barrier parameters sit at different positions, so the argument order in bind must
     * match this signature exactly. Swapping the TextView parameters would compile and quietly
     * bind the wrong view.
     */
    public IcItemDetailV4NutritionRowBinding(ConstraintLayout rootView, Barrier barrier, TextView label, TextView percentage, Space space, Barrier barrier2, View divider, TextView value) {
        this.rootView = rootView;
        this.label = label;
        this.percentage = percentage;
        this.space = space;
        this.value = value;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IcItemDetailV4NutritionRowBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
            boolean attachToParent) {
        // The row is inflated detached so the call returns the row itself. With attachToParent
        // true, the row is then added to parent, which must be non-null.
        View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__item_detail_v4_nutrition_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcItemDetailV4NutritionRowBinding bind(@NonNull View rootView) {
        // The divider lookup has no cast because its parameter is a plain View. The other lookups
        // throw ClassCastException on a type mismatch and pass null through when the id is absent.
        return new IcItemDetailV4NutritionRowBinding(
                (ConstraintLayout) rootView,
                (Barrier) rootView.findViewById(com.instacart.client.starmarket.R.id.barrier),
                (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.label),
                (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.percentage),
                (Space) rootView.findViewById(com.instacart.client.starmarket.R.id.space),
                (Barrier) rootView.findViewById(com.instacart.client.starmarket.R.id.second_barrier),
                rootView.findViewById(com.instacart.client.starmarket.R.id.divider),
                (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.value));
    }
}
