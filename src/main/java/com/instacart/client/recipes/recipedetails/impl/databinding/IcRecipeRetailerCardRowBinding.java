/*
 * Binds the retailer card row: a CardView root wrapping one ICRecipeRetailerView, which is exposed
 * as card. inflate builds the row, attaches it to parent only on request, and passes it to bind.
 */
package com.instacart.client.recipes.recipedetails.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.recipes.recipedetails.views.ICRecipeRetailerView;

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

  @NonNull
  public static IcRecipeRetailerCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcRecipeRetailerCardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent's layout params.
    View root = inflater.inflate(R.layout.ic__recipe_retailer_card_row, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcRecipeRetailerCardRowBinding bind(@NonNull View rootView) {
    // The root must be a CardView, and the view under R.id.card must be an ICRecipeRetailerView.
    return new IcRecipeRetailerCardRowBinding(
        (CardView) rootView,
        ICBindingViews.<ICRecipeRetailerView>require(rootView, R.id.card));
  }
}
