/*
 * Binds the sale price row, holding the sale price, its label, the full price and its label, plus
 * affix and per-measure text. inflate builds the layout, and bind casts the root and finds each
 * view by id before calling the constructor.
 */
package com.instacart.client.item.details.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcItemdetailRowSalePriceIdsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICNonActionTextView fullPrice;

  @NonNull
  public final ICNonActionTextView fullPriceLabel;

  @NonNull
  public final ICNonActionTextView price;

  @NonNull
  public final ICNonActionTextView priceAffix;

  @NonNull
  public final ICNonActionTextView pricePerMeasure;

  @NonNull
  public final ICNonActionTextView salePriceLabel;

  /**
   * Six parameters of one type follow bind's order of fullPrice, fullPriceLabel, price,
   * priceAffix, pricePerMeasure, salePriceLabel, so the compiler cannot catch a swap.
   */
  public IcItemdetailRowSalePriceIdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICNonActionTextView fullPrice, @NonNull ICNonActionTextView fullPriceLabel,
      @NonNull ICNonActionTextView price, @NonNull ICNonActionTextView priceAffix,
      @NonNull ICNonActionTextView pricePerMeasure, @NonNull ICNonActionTextView salePriceLabel) {
    this.rootView = rootView;
    this.fullPrice = fullPrice;
    this.fullPriceLabel = fullPriceLabel;
    this.price = price;
    this.priceAffix = priceAffix;
    this.pricePerMeasure = pricePerMeasure;
    this.salePriceLabel = salePriceLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcItemdetailRowSalePriceIdsBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching returns the row root for bind; addView attaches
    // it only when attachToParent is true.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__itemdetail_row_sale_price_ids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcItemdetailRowSalePriceIdsBinding bind(@NonNull View rootView) {
    // Lookups search only beneath this row's root, so the price and price_affix ids it shares with
    // the regular price rows find this row's views; each cast throws ClassCastException on another
    // view class.
    return new IcItemdetailRowSalePriceIdsBinding(
        (ConstraintLayout) rootView,
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.full_price),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.full_price_label),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price_affix),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price_per_measure),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.sale_price_label));
  }
}
