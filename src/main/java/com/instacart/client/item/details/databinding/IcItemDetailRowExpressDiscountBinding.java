/*
 * Binds the express discount row. inflate builds the layout and hands its root to bind, which
 * casts the root to ConstraintLayout and looks up the discount text by id.
 */
package com.instacart.client.item.details.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IcItemDetailRowExpressDiscountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView icItemDetailExpressDiscountText;

  public IcItemDetailRowExpressDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView icItemDetailExpressDiscountText) {
    this.rootView = rootView;
    this.icItemDetailExpressDiscountText = icItemDetailExpressDiscountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcItemDetailRowExpressDiscountBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but not attaching keeps the returned view the layout root, which bind
    // needs; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__item_detail_row_express_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcItemDetailRowExpressDiscountBinding bind(@NonNull View rootView) {
    // Only the root and the one discount text are looked up; a view of another class under that id
    // throws ClassCastException.
    return new IcItemDetailRowExpressDiscountBinding(
        (ConstraintLayout) rootView,
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.ic_item_detail_express_discount_text));
  }
}
