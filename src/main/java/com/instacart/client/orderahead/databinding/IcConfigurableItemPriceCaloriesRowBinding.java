package com.instacart.client.orderahead.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * Holds the views of the price-and-calories row so callers reach them without lookups.
 */
public final class IcConfigurableItemPriceCaloriesRowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Full price and price are separate views, so one row can show both values side by side.
   */
  public final ICNonActionTextView icConfigurableItemCaloriesText;

  public final ICNonActionTextView icConfigurableItemFullPriceText;

  public final ICNonActionTextView icConfigurableItemPriceText;

  public IcConfigurableItemPriceCaloriesRowBinding(ConstraintLayout rootView,
      ICNonActionTextView icConfigurableItemCaloriesText,
      ICNonActionTextView icConfigurableItemFullPriceText,
      ICNonActionTextView icConfigurableItemPriceText) {
    this.rootView = rootView;
    this.icConfigurableItemCaloriesText = icConfigurableItemCaloriesText;
    this.icConfigurableItemFullPriceText = icConfigurableItemFullPriceText;
    this.icConfigurableItemPriceText = icConfigurableItemPriceText;
  }

  /**
   * The ConstraintLayout is the root handed back to whoever inflates this binding.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
