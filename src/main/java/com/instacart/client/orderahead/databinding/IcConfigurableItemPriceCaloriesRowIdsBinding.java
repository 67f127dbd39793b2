/*
 * Follows the same binding pattern for a price-calories row variant whose children use the short
 * ids calories, full_price and price. bind resolves them once and stores them in public final
 * fields.
 */
package com.instacart.client.orderahead.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcConfigurableItemPriceCaloriesRowIdsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ICNonActionTextView calories;

  public final ICNonActionTextView fullPrice;

  public final ICNonActionTextView price;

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

  @NonNull
  public static IcConfigurableItemPriceCaloriesRowIdsBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. The explicit addView
    // runs only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__configurable_item_price_calories_row_ids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcConfigurableItemPriceCaloriesRowIdsBinding bind(@NonNull View rootView) {
    // Casting the root to ConstraintLayout fails if the layout's root is another type. A missing
    // id leaves that field null.
    return new IcConfigurableItemPriceCaloriesRowIdsBinding(
        (ConstraintLayout) rootView,
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.calories),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.full_price),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price));
  }
}
