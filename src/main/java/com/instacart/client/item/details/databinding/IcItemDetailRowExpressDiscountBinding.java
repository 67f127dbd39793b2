package com.instacart.client.item.details.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the express discount row: a constraint layout root and its single text view.
 */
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

}
