/*
 * Binds the regular price row. inflate builds the layout, and bind casts its ConstraintLayout root
 * and the price, affix, disclaimer and per-measure views it finds by id, then passes them in that
 * order to the constructor.
 */
package com.instacart.client.item.details.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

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

  @NonNull
  public static IcItemdetailRowRegularPriceIdsBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but not attaching means inflate returns the row root, not parent, so
    // bind receives the right view; attaching happens below only when asked.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__itemdetail_row_regular_price_ids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcItemdetailRowRegularPriceIdsBinding bind(@NonNull View rootView) {
    // Ids such as price and price_affix also appear in the weights and measures and sale price
    // bindings; because the search starts at this rootView, only this row's views are matched.
    return new IcItemdetailRowRegularPriceIdsBinding(
        (ConstraintLayout) rootView,
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price_affix),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price_disclaimer),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.price_per_measure));
  }
}
