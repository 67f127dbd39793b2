package com.instacart.client.item.details.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * View binding for the regular price row: price, affix, disclaimer and per-measure texts.
 */
public final class IcItemdetailRowRegularPriceIdsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICNonActionTextView price;

  @NonNull
  public final ICNonActionTextView priceAffix;

  @NonNull
  public final ICNonActionTextView priceDisclaimer;

  @NonNull
  public final ICNonActionTextView pricePerMeasure;

  public IcItemdetailRowRegularPriceIdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICNonActionTextView price, @NonNull ICNonActionTextView priceAffix,
      @NonNull ICNonActionTextView priceDisclaimer, @NonNull ICNonActionTextView pricePerMeasure) {
    this.rootView = rootView;
    this.price = price;
    this.priceAffix = priceAffix;
    this.priceDisclaimer = priceDisclaimer;
    this.pricePerMeasure = pricePerMeasure;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
