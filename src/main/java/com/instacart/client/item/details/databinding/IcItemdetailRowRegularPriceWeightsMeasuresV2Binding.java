/*
 * Binds the weights and measures price row, which keeps price, affix and per-measure text and adds
 * a supportive price view. inflate creates the layout, and bind casts the root and each view it
 * finds by id.
 */
package com.instacart.client.item.details.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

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

  /**
   * Parameters follow the order bind passes them: price, priceAffix, pricePerMeasure,
   * supportivePrice; because all share one type, swapping two in either place would put views in
   * the wrong fields without a compile error.
   */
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

  @NonNull
  public static IcItemdetailRowRegularPriceWeightsMeasuresV2Binding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params during inflation; addView attaches the returned row root
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__itemdetail_row_regular_price_weights_measures_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcItemdetailRowRegularPriceWeightsMeasuresV2Binding bind(@NonNull View rootView) {
    return new IcItemdetailRowRegularPriceWeightsMeasuresV2Binding(
        (ConstraintLayout) rootView,
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price_affix),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price_per_measure),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.supportive_price));
  }
}
