/*
 * Holds direct, final references to the twenty child views of the extra-large item card layout, so
 * callers reach each one without searching the hierarchy again. The static inflate method adds the
 * layout to a caller-supplied parent, looks each view up by resource ID through
 * BindingViews.require, and passes the results to the constructor, which stores them. getRoot then
 * hands back that same parent. The references never change after construction, so inflating the
 * layout again needs a new binding.
 */
package com.instacart.design.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.client.starmarket.R;
import com.instacart.design.icon.InventoryIconView;
import com.instacart.design.internal.ThumbnailLayout;
import com.instacart.design.itemcard.ParallelogramTextView;
import com.instacart.design.molecules.AddItemButton;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;

public final class DsInternalItemCardXlBinding implements ViewBinding {
  /**
   * Buttons
   */
  @NonNull
  public final AddItemButton addItem;

  @NonNull
  public final AppCompatTextView attributes;

  @NonNull
  public final AppCompatTextView dynamicProperties;

  @NonNull
  public final AppCompatTextView expressLabel;

  @NonNull
  public final ParallelogramTextView featuredBadge;

  @NonNull
  public final ShapeableImageView image;

  /**
   * Inventory views
   */
  @NonNull
  public final InventoryIconView inventoryIcon;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final ShimmerFrameLayout priceLoading;

  @NonNull
  public final AppCompatTextView priceSuffix;

  /**
   * Rating components
   */
  @NonNull
  public final AppCompatTextView ratingCountText;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references in the layout, so
   * changing it can override visibility set on those views one by one.
   */
  @NonNull
  public final Group ratingInfoGroup;

  @NonNull
  public final AppCompatImageView ratingStar;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatImageView secondaryImage;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final ThumbnailLayout thumbnails;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Experimental Text Containers
   */
  @NonNull
  public final AppCompatTextView weightsAndMeasuresExperimentLine1;

  @NonNull
  public final AppCompatTextView weightsAndMeasuresExperimentLine2;

  /**
   * Stores each argument as given and does no checks of its own. Most parameters share the type
   * AppCompatTextView, so two of them swapped still compile; keep the order in step with inflate.
   */
  public DsInternalItemCardXlBinding(
      @NonNull View rootView,
      @NonNull AddItemButton addItem,
      @NonNull AppCompatTextView attributes,
      @NonNull AppCompatTextView dynamicProperties,
      @NonNull AppCompatTextView expressLabel,
      @NonNull ParallelogramTextView featuredBadge,
      @NonNull ShapeableImageView image,
      @NonNull InventoryIconView inventoryIcon,
      @NonNull AppCompatTextView price,
      @NonNull ShimmerFrameLayout priceLoading,
      @NonNull AppCompatTextView priceSuffix,
      @NonNull AppCompatTextView ratingCountText,
      @NonNull Group ratingInfoGroup,
      @NonNull AppCompatImageView ratingStar,
      @NonNull AppCompatTextView ratingText,
      @NonNull AppCompatImageView secondaryImage,
      @NonNull AppCompatTextView size,
      @NonNull ThumbnailLayout thumbnails,
      @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView weightsAndMeasuresExperimentLine1,
      @NonNull AppCompatTextView weightsAndMeasuresExperimentLine2) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.attributes = attributes;
    this.dynamicProperties = dynamicProperties;
    this.expressLabel = expressLabel;
    this.featuredBadge = featuredBadge;
    this.image = image;
    this.inventoryIcon = inventoryIcon;
    this.price = price;
    this.priceLoading = priceLoading;
    this.priceSuffix = priceSuffix;
    this.ratingCountText = ratingCountText;
    this.ratingInfoGroup = ratingInfoGroup;
    this.ratingStar = ratingStar;
    this.ratingText = ratingText;
    this.secondaryImage = secondaryImage;
    this.size = size;
    this.thumbnails = thumbnails;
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
   * For a binding built by inflate, this is the parent passed in rather than a view from the
   * layout, so it can hold other children besides the card.
   */
  @NonNull
  public final View rootView;

  /**
   * Inflates the layout into parent, which becomes the binding's root, and binds its views.
   */
  @NonNull
  public static DsInternalItemCardXlBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument LayoutInflater.inflate with a non-null parent attaches the inflated views
    // to parent and returns parent, so the return value is not needed here.
    inflater.inflate(R.layout.ds_internal_item_card_xl, parent);
    View rootView = parent;
    // Java evaluates these arguments left to right, so add_item is looked up first and
    // weights_and_measures_experiment_line2 last. The list order must match the constructor's
    // parameter order.
    return new DsInternalItemCardXlBinding(
        rootView,
        BindingViews.<AddItemButton>require(rootView, R.id.add_item),
        BindingViews.<AppCompatTextView>require(rootView, R.id.attributes),
        BindingViews.<AppCompatTextView>require(rootView, R.id.dynamic_properties),
        BindingViews.<AppCompatTextView>require(rootView, R.id.express_label),
        BindingViews.<ParallelogramTextView>require(rootView, R.id.featured_badge),
        BindingViews.<ShapeableImageView>require(rootView, R.id.image),
        BindingViews.<InventoryIconView>require(rootView, R.id.inventory_icon),
        BindingViews.<AppCompatTextView>require(rootView, R.id.price),
        BindingViews.<ShimmerFrameLayout>require(rootView, R.id.price_loading),
        BindingViews.<AppCompatTextView>require(rootView, R.id.price_suffix),
        BindingViews.<AppCompatTextView>require(rootView, R.id.rating_count_text),
        BindingViews.<Group>require(rootView, R.id.rating_info_group),
        BindingViews.<AppCompatImageView>require(rootView, R.id.rating_star),
        BindingViews.<AppCompatTextView>require(rootView, R.id.rating_text),
        BindingViews.<AppCompatImageView>require(rootView, R.id.secondary_image),
        BindingViews.<AppCompatTextView>require(rootView, R.id.size),
        BindingViews.<ThumbnailLayout>require(rootView, R.id.thumbnails),
        BindingViews.<AppCompatTextView>require(rootView, R.id.title),
        BindingViews.<AppCompatTextView>require(rootView, R.id.weights_and_measures_experiment_line1),
        BindingViews.<AppCompatTextView>require(rootView, R.id.weights_and_measures_experiment_line2));
  }
}
