/*
 * Binds the ds_internal_item_card_pa layout: inflate attaches it to the given parent, looks up
 * each view through BindingViews.require, and keeps the views in final fields with the parent as
 * root. Its set of views matches the C card's, except that it has no brand image.
 */
package com.instacart.design.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.client.starmarket.R;
import com.instacart.design.icon.InventoryIconView;
import com.instacart.design.itemcard.ParallelogramTextView;
import com.instacart.design.molecules.AddItemButton;
import com.instacart.design.molecules.CouponButton;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;

public final class DsInternalItemCardPaBinding implements ViewBinding {
  /**
   * Set by inflate to the parent it was given, so getRoot returns a view that can also contain
   * children from outside this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AddItemButton addItem;

  @NonNull
  public final AppCompatTextView attributes;

  @NonNull
  public final CouponButton couponButton;

  @NonNull
  public final AppCompatTextView dynamicProperties;

  @NonNull
  public final ParallelogramTextView featuredBadge;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final InventoryIconView inventoryIcon;

  /**
   * price and priceSuffix are separate text views here, where the AB card uses a single
   * priceWithSuffix view.
   */
  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final ShimmerFrameLayout priceLoading;

  @NonNull
  public final AppCompatTextView priceSuffix;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView weightsAndMeasuresExperimentLine1;

  @NonNull
  public final AppCompatTextView weightsAndMeasuresExperimentLine2;

  /**
   * Stores the arguments unchecked. Eight of them share the AppCompatTextView type, so a swapped
   * pair still compiles but binds the wrong views.
   */
  public DsInternalItemCardPaBinding(@NonNull View rootView, @NonNull AddItemButton addItem,
      @NonNull AppCompatTextView attributes, @NonNull CouponButton couponButton,
      @NonNull AppCompatTextView dynamicProperties, @NonNull ParallelogramTextView featuredBadge,
      @NonNull ShapeableImageView image, @NonNull InventoryIconView inventoryIcon,
      @NonNull AppCompatTextView price, @NonNull ShimmerFrameLayout priceLoading,
      @NonNull AppCompatTextView priceSuffix, @NonNull AppCompatTextView size,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView weightsAndMeasuresExperimentLine1,
      @NonNull AppCompatTextView weightsAndMeasuresExperimentLine2) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.attributes = attributes;
    this.couponButton = couponButton;
    this.dynamicProperties = dynamicProperties;
    this.featuredBadge = featuredBadge;
    this.image = image;
    this.inventoryIcon = inventoryIcon;
    this.price = price;
    this.priceLoading = priceLoading;
    this.priceSuffix = priceSuffix;
    this.size = size;
    this.title = title;
    this.weightsAndMeasuresExperimentLine1 = weightsAndMeasuresExperimentLine1;
    this.weightsAndMeasuresExperimentLine2 = weightsAndMeasuresExperimentLine2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into parent, which becomes the binding's root, and binds its views.
   */
  @NonNull
  public static DsInternalItemCardPaBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Attaching first is required, because every lookup below searches parent for the inflated
    // ids.
    inflater.inflate(R.layout.ds_internal_item_card_pa, parent);
    View rootView = parent;
    // Java evaluates these arguments left to right, so lookups run in the listed order, which must
    // line up with the constructor's parameters.
    return new DsInternalItemCardPaBinding(
        rootView,
        BindingViews.<AddItemButton>require(rootView, R.id.add_item),
        BindingViews.<AppCompatTextView>require(rootView, R.id.attributes),
        BindingViews.<CouponButton>require(rootView, R.id.coupon_button),
        BindingViews.<AppCompatTextView>require(rootView, R.id.dynamic_properties),
        BindingViews.<ParallelogramTextView>require(rootView, R.id.featured_badge),
        BindingViews.<ShapeableImageView>require(rootView, R.id.image),
        BindingViews.<InventoryIconView>require(rootView, R.id.inventory_icon),
        BindingViews.<AppCompatTextView>require(rootView, R.id.price),
        BindingViews.<ShimmerFrameLayout>require(rootView, R.id.price_loading),
        BindingViews.<AppCompatTextView>require(rootView, R.id.price_suffix),
        BindingViews.<AppCompatTextView>require(rootView, R.id.size),
        BindingViews.<AppCompatTextView>require(rootView, R.id.title),
        BindingViews.<AppCompatTextView>require(rootView, R.id.weights_and_measures_experiment_line1),
        BindingViews.<AppCompatTextView>require(rootView, R.id.weights_and_measures_experiment_line2));
  }
}
