package com.instacart.client.item.details.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * Sale price row for weights and measures; the sale price row's fields plus supportivePrice.
 */
public final class IcItemdetailRowSalePriceWeightsMeasuresV2Binding implements ViewBinding {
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

  @NonNull
  public final ICNonActionTextView supportivePrice;

  public IcItemdetailRowSalePriceWeightsMeasuresV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ICNonActionTextView fullPrice, @NonNull ICNonActionTextView fullPriceLabel,
      @NonNull ICNonActionTextView price, @NonNull ICNonActionTextView priceAffix,
      @NonNull ICNonActionTextView pricePerMeasure, @NonNull ICNonActionTextView salePriceLabel,
      @NonNull ICNonActionTextView supportivePrice) {
    this.rootView = rootView;
    this.fullPrice = fullPrice;
    this.fullPriceLabel = fullPriceLabel;
    this.price = price;
    this.priceAffix = priceAffix;
    this.pricePerMeasure = pricePerMeasure;
    this.salePriceLabel = salePriceLabel;
    this.supportivePrice = supportivePrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
