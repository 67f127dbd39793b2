/*
 * Binds the retailer card lockup row, whose root is a CardView exposed through rootView and
 * getRoot. bind looks up the delivery badge, delivery cost, retailer icon and retailer name by id
 * and passes them to the constructor along with the root.
 */
package com.instacart.client.recipes.recipedetails.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.design.organisms.loading.LoadingText;

public final class IcRecipeRetailerCardLockupRowBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public IcRecipeRetailerCardLockupRowBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView deliveryBadge, @NonNull LoadingText deliveryCost,
      @NonNull ShapeableImageView retailerIcon, @NonNull LoadingText retailerName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcRecipeRetailerCardLockupRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcRecipeRetailerCardLockupRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the inflater does not attach the view.
    View root = inflater.inflate(R.layout.ic__recipe_retailer_card_lockup_row, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcRecipeRetailerCardLockupRowBinding bind(@NonNull View rootView) {
    // The root cast requires the layout's top view to be a CardView; the four child lookups follow
    // the constructor's parameter order.
    return new IcRecipeRetailerCardLockupRowBinding(
        (CardView) rootView,
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.delivery_badge),
        ICBindingViews.<LoadingText>require(rootView, R.id.delivery_cost),
        ICBindingViews.<ShapeableImageView>require(rootView, R.id.retailer_icon),
        ICBindingViews.<LoadingText>require(rootView, R.id.retailer_name));
  }
}
