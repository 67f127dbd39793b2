/*
 * Binds the nutrition header row and exposes its labels for the nutrition title, serving size,
 * servings, amount per serving, calories and daily value. inflate creates the layout, and bind
 * finds every child by id, including three divider views, and passes them in constructor order.
 */
package com.instacart.client.item.details.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IcItemdetailRowNutritionHeaderIdsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountPerServingLabel;

  @NonNull
  public final TextView caloriesLabel;

  @NonNull
  public final TextView dailyValueLabel;

  @NonNull
  public final TextView nutritionLabel;

  @NonNull
  public final TextView servingSizeLabel;

  @NonNull
  public final TextView servingsLabel;

  /**
   * Parameters interleave the labels with the first, second and third divider views in the order
   * bind supplies them, so reordering either list shifts views into the wrong parameters.
   */
  public IcItemdetailRowNutritionHeaderIdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountPerServingLabel, @NonNull TextView caloriesLabel,
      @NonNull TextView dailyValueLabel, @NonNull View firstDivider,
      @NonNull TextView nutritionLabel, @NonNull View secondDivider,
      @NonNull TextView servingSizeLabel, @NonNull TextView servingsLabel,
      @NonNull View thirdDivider) {
    this.rootView = rootView;
    this.amountPerServingLabel = amountPerServingLabel;
    this.caloriesLabel = caloriesLabel;
    this.dailyValueLabel = dailyValueLabel;
    this.nutritionLabel = nutritionLabel;
    this.servingSizeLabel = servingSizeLabel;
    this.servingsLabel = servingsLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcItemdetailRowNutritionHeaderIdsBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Inflates with parent for layout params but without attaching, so the header root is returned
    // for bind; addView then attaches it when attachToParent is true.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__itemdetail_row_nutrition_header_ids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcItemdetailRowNutritionHeaderIdsBinding bind(@NonNull View rootView) {
    // Lookups are scoped to this row root. Dividers are cast to plain View and accept any view
    // class, while each label cast requires a TextView or throws ClassCastException.
    return new IcItemdetailRowNutritionHeaderIdsBinding(
        (ConstraintLayout) rootView,
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.amount_per_serving_label),
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.calories_label),
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.daily_value_label),
        (View) rootView.findViewById(com.instacart.client.starmarket.R.id.first_divider),
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.nutrition_label),
        (View) rootView.findViewById(com.instacart.client.starmarket.R.id.second_divider),
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.serving_size_label),
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.servings_label),
        (View) rootView.findViewById(com.instacart.client.starmarket.R.id.third_divider));
  }
}
