package com.instacart.client.recipes.recipedetails.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.recipes.recipedetails.views.ICRecipeRetailerView;

/**
 * card is the retailer view inside the CardView root.
 */
public final class IcRecipeRetailerCardRowBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ICRecipeRetailerView card;

  public IcRecipeRetailerCardRowBinding(@NonNull CardView rootView,
      @NonNull ICRecipeRetailerView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
