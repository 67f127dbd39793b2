package com.instacart.client.item.details.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the nutrition header's six labels.
 */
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
   * The three divider views are accepted but not stored; only the text labels and root are kept.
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
}
