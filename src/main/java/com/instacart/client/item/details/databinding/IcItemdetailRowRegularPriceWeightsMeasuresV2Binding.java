package com.instacart.client.item.details.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * Weights-and-measures price row; swaps the disclaimer of the regular price row for
 * supportivePrice.
 */
public final class IcItemdetailRowRegularPriceWeightsMeasuresV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICNonActionTextView price;

  @NonNull
  public final ICNonActionTextView priceAffix;

  @NonNull
  public final ICNonActionTextView pricePerMeasure;

  @NonNull
  public final ICNonActionTextView supportivePrice;

  public IcItemdetailRowRegularPriceWeightsMeasuresV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ICNonActionTextView price, @NonNull ICNonActionTextView priceAffix,
      @NonNull ICNonActionTextView pricePerMeasure,
      @NonNull ICNonActionTextView supportivePrice) {
    this.rootView = rootView;
    this.price = price;
    this.priceAffix = priceAffix;
    this.pricePerMeasure = pricePerMeasure;
    this.supportivePrice = supportivePrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
