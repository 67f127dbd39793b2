package com.instacart.client.item.details.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * View binding for the sale price row: sale and full prices, their labels, the affix and the
 * per-measure text.
 */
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
   * The argument order differs from the field order used for display; fullPrice comes before
   * price.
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
}
