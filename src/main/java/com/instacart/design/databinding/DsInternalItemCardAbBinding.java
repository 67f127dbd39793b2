/*
 * Inflates the ds_internal_item_card_ab layout into a parent supplied by the caller and collects
 * its child views into final fields, so callers reach each view without repeated lookups. inflate
 * first attaches the layout, then looks up every view by id in a fixed order. The first view that
 * is missing stops the lookups and raises a NullPointerException that names that id's resource.
 * The express placement is bound into its own DsInternalItemCardExpressBinding partway through the
 * sequence, and getRoot returns the parent that inflate was given.
 */
package com.instacart.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.client.starmarket.R;
import com.instacart.design.icon.InventoryIconView;
import com.instacart.design.itemcard.ParallelogramTextView;
import com.instacart.design.molecules.AddItemButton;
import com.instacart.design.organisms.internal.RetailerLogoView;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;

public final class DsInternalItemCardAbBinding implements ViewBinding {
  /**
   * When built by inflate, this is the parent ViewGroup itself, not a view from the layout, so it
   * can also contain children the parent already had.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AddItemButton addItem;

  @NonNull
  public final AppCompatTextView attributes;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView carouselIndicator;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView dynamicProperties;

  @NonNull
  public final AppCompatTextView expressLabel;

  /**
   * A nested binding rather than a raw view; inflate builds it from the express card's own
   * background, icon and text children.
   */
  @NonNull
  public final DsInternalItemCardExpressBinding expressPlacement;

  @NonNull
  public final ParallelogramTextView featuredBadge;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView imageBadge;

  @NonNull
  public final AppCompatTextView internalAttributes;

  @NonNull
  public final InventoryIconView inventoryIcon;

  @NonNull
  public final ShimmerFrameLayout priceLoading;

  @NonNull
  public final AppCompatTextView priceWithSuffix;

  @NonNull
  public final AppCompatTextView productStringBottom;

  @NonNull
  public final AppCompatTextView productStringMiddle;

  @NonNull
  public final AppCompatTextView ratingCountText;

  /**
   * A ConstraintLayout Group is not drawn itself; changing its visibility applies to every view it
   * references.
   */
  @NonNull
  public final Group ratingInfoGroup;

  @NonNull
  public final AppCompatImageView ratingStar;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final RetailerLogoView retailerLogo;

  @NonNull
  public final AppCompatImageView secondaryImage;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView weightsAndMeasuresExperimentLine1;

  @NonNull
  public final AppCompatTextView weightsAndMeasuresExperimentLine2;

  /**
   * Stores each argument as given without checking it; in this code, inflate is the path that
   * ensures every argument was actually found.
   */
  public DsInternalItemCardAbBinding(@NonNull View rootView, @NonNull AddItemButton addItem,
      @NonNull AppCompatTextView attributes, @NonNull CardView cardView,
      @NonNull ImageView carouselIndicator, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView dynamicProperties, @NonNull AppCompatTextView expressLabel,
      @NonNull DsInternalItemCardExpressBinding expressPlacement,
      @NonNull ParallelogramTextView featuredBadge, @NonNull ShapeableImageView image,
      @NonNull AppCompatTextView imageBadge, @NonNull AppCompatTextView internalAttributes,
      @NonNull InventoryIconView inventoryIcon, @NonNull ShimmerFrameLayout priceLoading,
      @NonNull AppCompatTextView priceWithSuffix, @NonNull AppCompatTextView productStringBottom,
      @NonNull AppCompatTextView productStringMiddle, @NonNull AppCompatTextView ratingCountText,
      @NonNull Group ratingInfoGroup, @NonNull AppCompatImageView ratingStar,
      @NonNull AppCompatTextView ratingText,
      @NonNull RetailerLogoView retailerLogo, @NonNull AppCompatImageView secondaryImage,
      @NonNull AppCompatTextView size, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView weightsAndMeasuresExperimentLine1,
      @NonNull AppCompatTextView weightsAndMeasuresExperimentLine2) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.attributes = attributes;
    this.cardView = cardView;
    this.carouselIndicator = carouselIndicator;
    this.container = container;
    this.dynamicProperties = dynamicProperties;
    this.expressLabel = expressLabel;
    this.expressPlacement = expressPlacement;
    this.featuredBadge = featuredBadge;
    this.image = image;
    this.imageBadge = imageBadge;
    this.internalAttributes = internalAttributes;
    this.inventoryIcon = inventoryIcon;
    this.priceLoading = priceLoading;
    this.priceWithSuffix = priceWithSuffix;
    this.productStringBottom = productStringBottom;
    this.productStringMiddle = productStringMiddle;
    this.ratingCountText = ratingCountText;
    this.ratingInfoGroup = ratingInfoGroup;
    this.ratingStar = ratingStar;
    this.ratingText = ratingText;
    this.retailerLogo = retailerLogo;
    this.secondaryImage = secondaryImage;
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
   * parent is both the attach target and the root of every search, so a view with a matching id
   * that is already inside parent can be returned instead of the newly inflated one.
   */
  @NonNull
  public static DsInternalItemCardAbBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached to the parent, which then serves as the binding's root.
    inflater.inflate(R.layout.ds_internal_item_card_ab, parent);
    // Always holds the id being looked up, so after a break it identifies the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks to the error code after it, and reaching the return
    // means all views were found.
    missingId: {
      id = R.id.add_item;
      AddItemButton addItem = parent.findViewById(id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.attributes;
      AppCompatTextView attributes = parent.findViewById(id);
      if (attributes == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = parent.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.carousel_indicator;
      ImageView carouselIndicator = parent.findViewById(id);
      if (carouselIndicator == null) {
        break missingId;
      }

      // This id, and the image and title ids below, come from other libraries' R classes rather
      // than this app's R, so the layout must carry those exact ids for these lookups to succeed.
      id = com.google.android.material.R.id.container;
      ConstraintLayout container = parent.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dynamic_properties;
      AppCompatTextView dynamicProperties = parent.findViewById(id);
      if (dynamicProperties == null) {
        break missingId;
      }

      id = R.id.express_label;
      AppCompatTextView expressLabel = parent.findViewById(id);
      if (expressLabel == null) {
        break missingId;
      }

      // Looked up as a plain View because its children are bound separately into a nested binding
      // rather than stored here.
      id = R.id.express_placement;
      View expressPlacement = parent.findViewById(id);
      if (expressPlacement == null) {
        break missingId;
      }
      // The express children are searched only inside the placement view, in the order background,
      // icon, text, and expressId tracks the last id tried.
      int expressId = R.id.express_placement_background;
      ConstraintLayout expressPlacementBackground = expressPlacement.findViewById(expressId);
      ImageView expressPlacementIcon = null;
      TextView expressPlacementText = null;
      // Each later lookup runs only if the earlier one succeeded, so a null text also covers a
      // missing background or icon.
      if (expressPlacementBackground != null) {
        expressId = R.id.express_placement_icon;
        expressPlacementIcon = expressPlacement.findViewById(expressId);
        if (expressPlacementIcon != null) {
          expressId = R.id.express_placement_text;
          expressPlacementText = expressPlacement.findViewById(expressId);
        }
      }
      // Example: if the icon is missing, expressId is still express_placement_icon and text stays
      // null, so the message names the icon. This throws directly instead of breaking to
      // missingId, because id still names the placement view, which was found.
      if (expressPlacementText == null) {
        String missingExpressId = expressPlacement.getResources().getResourceName(expressId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingExpressId));
      }
      // The cast requires the express_placement view to be a CardView; any other type throws
      // ClassCastException here.
      DsInternalItemCardExpressBinding binding_expressPlacement = new DsInternalItemCardExpressBinding(
          (CardView) expressPlacement, expressPlacementBackground, expressPlacementIcon,
          expressPlacementText);

      id = R.id.featuredBadge;
      ParallelogramTextView featuredBadge = parent.findViewById(id);
      if (featuredBadge == null) {
        break missingId;
      }

      id = com.stripe.android.R.id.image;
      ShapeableImageView image = parent.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_badge;
      AppCompatTextView imageBadge = parent.findViewById(id);
      if (imageBadge == null) {
        break missingId;
      }

      id = R.id.internal_attributes;
      AppCompatTextView internalAttributes = parent.findViewById(id);
      if (internalAttributes == null) {
        break missingId;
      }

      id = R.id.inventory_icon;
      InventoryIconView inventoryIcon = parent.findViewById(id);
      if (inventoryIcon == null) {
        break missingId;
      }

      id = R.id.price_loading;
      ShimmerFrameLayout priceLoading = parent.findViewById(id);
      if (priceLoading == null) {
        break missingId;
      }

      id = R.id.price_with_suffix;
      AppCompatTextView priceWithSuffix = parent.findViewById(id);
      if (priceWithSuffix == null) {
        break missingId;
      }

      id = R.id.product_string_bottom;
      AppCompatTextView productStringBottom = parent.findViewById(id);
      if (productStringBottom == null) {
        break missingId;
      }

      id = R.id.product_string_middle;
      AppCompatTextView productStringMiddle = parent.findViewById(id);
      if (productStringMiddle == null) {
        break missingId;
      }

      id = R.id.rating_count_text;
      AppCompatTextView ratingCountText = parent.findViewById(id);
      if (ratingCountText == null) {
        break missingId;
      }

      id = R.id.rating_info_group;
      Group ratingInfoGroup = parent.findViewById(id);
      if (ratingInfoGroup == null) {
        break missingId;
      }

      id = R.id.rating_star;
      AppCompatImageView ratingStar = parent.findViewById(id);
      if (ratingStar == null) {
        break missingId;
      }

      id = R.id.rating_text;
      AppCompatTextView ratingText = parent.findViewById(id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.retailer_logo;
      RetailerLogoView retailerLogo = parent.findViewById(id);
      if (retailerLogo == null) {
        break missingId;
      }

      id = R.id.secondary_image;
      AppCompatImageView secondaryImage = parent.findViewById(id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = parent.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = com.stripe.android.R.id.title;
      AppCompatTextView title = parent.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weights_and_measures_experiment_line1;
      AppCompatTextView weightsAndMeasuresExperimentLine1 = parent.findViewById(id);
      if (weightsAndMeasuresExperimentLine1 == null) {
        break missingId;
      }

      id = R.id.weights_and_measures_experiment_line2;
      AppCompatTextView weightsAndMeasuresExperimentLine2 = parent.findViewById(id);
      if (weightsAndMeasuresExperimentLine2 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is alphabetical by field.
      // Fourteen of them are AppCompatTextView, so a view added or moved in the wrong position
      // still compiles but binds to the wrong field.
      return new DsInternalItemCardAbBinding(parent, addItem, attributes, cardView, carouselIndicator,
          container, dynamicProperties, expressLabel, binding_expressPlacement, featuredBadge, image,
          imageBadge, internalAttributes, inventoryIcon, priceLoading, priceWithSuffix,
          productStringBottom, productStringMiddle, ratingCountText, ratingInfoGroup, ratingStar,
          ratingText, retailerLogo, secondaryImage, size, title, weightsAndMeasuresExperimentLine1,
          weightsAndMeasuresExperimentLine2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name string for the message, and it throws Resources.NotFoundException itself
    // if the id is unknown.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
