package com.instacart.client.orderahead.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * Same three text views as the other price-calories binding, but with short field names.
 */
public final class IcConfigurableItemPriceCaloriesRowIdsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ICNonActionTextView calories;

  public final ICNonActionTextView fullPrice;

  public final ICNonActionTextView price;

  /**
   * Argument order is calories, full price, then price; swapping them puts values in the wrong
   * views.
   */
  public IcConfigurableItemPriceCaloriesRowIdsBinding(ConstraintLayout rootView,
      ICNonActionTextView calories, ICNonActionTextView fullPrice,
      ICNonActionTextView price) {
    this.rootView = rootView;
    this.calories = calories;
    this.fullPrice = fullPrice;
    this.price = price;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
