package com.instacart.client.recipes.recipedetails.impl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * centerGuide is accepted but not stored, because the guideline only positions views in the
 * layout.
 */
public final class IcRecipeNutritionFactLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView percent;

  public IcRecipeNutritionFactLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull Guideline centerGuide, @NonNull TextView name,
      @NonNull TextView percent) {
    this.rootView = rootView;
    this.amount = amount;
    this.name = name;
    this.percent = percent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
