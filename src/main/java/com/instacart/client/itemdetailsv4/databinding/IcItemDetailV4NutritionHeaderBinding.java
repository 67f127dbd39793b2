package com.instacart.client.itemdetailsv4.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Nutrition header binding holding the six text views; the three divider views passed in are not
 * kept.
 */
public final class IcItemDetailV4NutritionHeaderBinding implements ViewBinding {
    public final TextView amountPerServingHeader;
    public final TextView calories;
    public final TextView nutritionHeader;
    public final TextView pctDailyValueHeader;
    public final TextView servingSize;
    public final TextView servingsPerContainer;
    public final ConstraintLayout rootView;

    /**
     * containerDivider, secondSubheadingDivider and topDivider are accepted only to match the
     * layout, so nothing here can change their visibility.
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
}
