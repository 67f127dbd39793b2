package com.instacart.client.recipes.recipedetails.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.design.organisms.loading.LoadingText;

/**
 * None of the badge, cost, icon or name views are stored, so callers can reach only the CardView
 * root.
 */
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

}
