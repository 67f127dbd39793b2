/*
 * Binds a nutrition fact row whose root is a ConstraintLayout and which exposes amount, name and
 * percent TextViews. bind resolves four ids, namely amount, the center guideline, name and
 * percent, and passes them to the constructor in that order.
 */
package com.instacart.client.recipes.recipedetails.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class IcRecipeNutritionFactLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView percent;

  /**
   * Argument order matters: amount comes first and name third, with the guideline between them, so
   * a reordering in bind would put the wrong text view in each field.
   */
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

  @NonNull
  public static IcRecipeNutritionFactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcRecipeNutritionFactLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; the view is attached separately below.
    View root = inflater.inflate(R.layout.ic__recipe_nutrition_fact_layout, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcRecipeNutritionFactLayoutBinding bind(@NonNull View rootView) {
    return new IcRecipeNutritionFactLayoutBinding(
        (ConstraintLayout) rootView,
        ICBindingViews.<TextView>require(rootView, R.id.amount),
        ICBindingViews.<Guideline>require(rootView, R.id.center_guide),
        ICBindingViews.<TextView>require(rootView, R.id.name),
        ICBindingViews.<TextView>require(rootView, R.id.percent));
  }
}
