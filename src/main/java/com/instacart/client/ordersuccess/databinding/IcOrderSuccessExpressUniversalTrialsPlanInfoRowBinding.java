package com.instacart.client.ordersuccess.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

/**
 * View binding for one plan info row: a savings label and its value inside a constraint layout
 * root.
 */
public final class IcOrderSuccessExpressUniversalTrialsPlanInfoRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICTextView savingsText;

  @NonNull
  public final ICTextView savingsValue;

  public IcOrderSuccessExpressUniversalTrialsPlanInfoRowBinding(
      @NonNull ConstraintLayout rootView, @NonNull ICTextView savingsText,
      @NonNull ICTextView savingsValue) {
    this.rootView = rootView;
    this.savingsText = savingsText;
    this.savingsValue = savingsValue;
  }

  /**
   * Returns the row's root layout, the view an adapter would hand to a recycler holder.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
