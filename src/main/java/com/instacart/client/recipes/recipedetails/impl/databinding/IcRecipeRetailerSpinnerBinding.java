package com.instacart.client.recipes.recipedetails.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;

/**
 * retailerIconLoading is the shimmer placeholder shown alongside retailerIcon while it loads; the
 * chevron is exposed separately.
 */
public final class IcRecipeRetailerSpinnerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final ShapeableImageView retailerIcon;

  @NonNull
  public final ShimmerFrameLayout retailerIconLoading;

  public IcRecipeRetailerSpinnerBinding(@NonNull View rootView,
      @NonNull ImageView chevronIcon, @NonNull ShapeableImageView retailerIcon,
      @NonNull ShimmerFrameLayout retailerIconLoading) {
    this.rootView = rootView;
    this.chevronIcon = chevronIcon;
    this.retailerIcon = retailerIcon;
    this.retailerIconLoading = retailerIconLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
