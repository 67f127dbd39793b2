/*
 * Binds the retailer spinner, a merge layout inflated straight into a parent the caller supplies,
 * which then serves as the root. bind fetches the chevron icon, the retailer icon and its shimmer
 * loading placeholder by id.
 */
package com.instacart.client.recipes.recipedetails.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;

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

  /**
   * The layout is a merge: it is inflated into parent, which becomes the root, as the view that
   * holds it does.
   */
  @NonNull
  public static IcRecipeRetailerSpinnerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Throws a NullPointerException naming parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the spinner's views directly to parent.
    inflater.inflate(R.layout.ic__recipe_retailer_spinner, parent);
    return bind(parent);
  }

  @NonNull
  public static IcRecipeRetailerSpinnerBinding bind(@NonNull View rootView) {
    // parent is kept as a plain View, so any ViewGroup works as the host; the three children are
    // resolved in constructor order.
    return new IcRecipeRetailerSpinnerBinding(
        (View) rootView,
        ICBindingViews.<ImageView>require(rootView, R.id.chevron_icon),
        ICBindingViews.<ShapeableImageView>require(rootView, R.id.retailer_icon),
        ICBindingViews.<ShimmerFrameLayout>require(rootView, R.id.retailer_icon_loading));
  }
}
