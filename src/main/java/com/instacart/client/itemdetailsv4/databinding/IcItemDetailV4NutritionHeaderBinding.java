/*
 * Binds the nutrition facts header layout: a root ConstraintLayout with text views for the
 * heading, serving size, servings per container, calories, and the amount-per-serving and
 * percent-daily-value column headers. bind looks up nine child views by id and hands them to the
 * constructor, and inflate creates the layout before calling bind. getRoot returns the root for
 * adding to a parent or list.
 */
package com.instacart.client.itemdetailsv4.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IcItemDetailV4NutritionHeaderBinding implements ViewBinding {
    public final TextView amountPerServingHeader;
    public final TextView calories;
    public final TextView nutritionHeader;
    public final TextView pctDailyValueHeader;
    public final TextView servingSize;
    public final TextView servingsPerContainer;
    public final ConstraintLayout rootView;

    /**
     * The parameters follow the order in which bind passes its lookups, which is alphabetical by
     * id. Adjacent TextView parameters would accept swapped arguments without a compile error, so
     * any change must keep this signature and bind in step.
     */
    public IcItemDetailV4NutritionHeaderBinding(ConstraintLayout rootView, TextView amountPerServingHeader, TextView calories, View containerDivider, TextView nutritionHeader, TextView pctDailyValueHeader, View secondSubheadingDivider, TextView servingSize, TextView servingsPerContainer, View topDivider) {
        this.rootView = rootView;
        this.amountPerServingHeader = amountPerServingHeader;
        this.calories = calories;
        this.nutritionHeader = nutritionHeader;
        this.pctDailyValueHeader = pctDailyValueHeader;
        this.servingSize = servingSize;
        this.servingsPerContainer = servingsPerContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IcItemDetailV4NutritionHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
        boolean attachToParent) {
        // The false argument keeps the inflated root as the return value, so bind can cast it to
        // ConstraintLayout. Attaching happens only through addView when attachToParent is true,
        // and that needs a non-null parent.
        View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__item_detail_v4_nutrition_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcItemDetailV4NutritionHeaderBinding bind(@NonNull View rootView) {
        // The divider lookups are cast only to View, so they accept any view type. The text
        // lookups throw ClassCastException on a non-TextView and give null when the id is absent.
        return new IcItemDetailV4NutritionHeaderBinding(
                (ConstraintLayout) rootView,
                (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.amount_per_serving_header),
                (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.calories),
                (View) rootView.findViewById(com.instacart.client.starmarket.R.id.container_divider),
                (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.nutrition_header),
                (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.pct_daily_value_header),
                (View) rootView.findViewById(com.instacart.client.starmarket.R.id.second_subheading_divider),
                (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.serving_size),
                (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.servings_per_container),
                (View) rootView.findViewById(com.instacart.client.starmarket.R.id.top_divider));
    }
}
