/*
 * Holds typed references to the root ConstraintLayout and to the calories, full-price and price
 * text views of one price-calories row layout. inflate builds the view tree and hands it to bind,
 * which looks each child up once by id and stores it in a public final field.
 */
package com.instacart.client.orderahead.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcConfigurableItemPriceCaloriesRowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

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

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcConfigurableItemPriceCaloriesRowBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without adding
    // the view. Adding happens only in the next step. A null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__configurable_item_price_calories_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcConfigurableItemPriceCaloriesRowBinding bind(@NonNull View rootView) {
    // The layout's root must be a ConstraintLayout or this cast fails. A child id absent from the
    // layout leaves that field null, since findViewById returns null and the cast keeps it.
    return new IcConfigurableItemPriceCaloriesRowBinding(
        (ConstraintLayout) rootView,
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.ic_configurable_item_calories_text),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.ic_configurable_item_full_price_text),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.ic_configurable_item_price_text));
  }
}
