package com.instacart.client.item.details.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * Same four text fields and constructor order as the non-Ids weights-and-measures regular price
 * binding.
 */
public final class IcItemdetailRowRegularPriceWeightsMeasuresV2IdsBinding implements ViewBinding {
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

  public IcItemdetailRowRegularPriceWeightsMeasuresV2IdsBinding(
      @NonNull ConstraintLayout rootView, @NonNull ICNonActionTextView price,
      @NonNull ICNonActionTextView priceAffix, @NonNull ICNonActionTextView pricePerMeasure,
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
