/*
 * Holds typed references to a total line's root layout and its amount and label texts. There is no
 * inflate or bind, so whoever creates it must find and pass all three views, and the constructor
 * stores them as given.
 */
package com.instacart.client.order.status.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcTotalsRowTotalLineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICNonActionTextView amount;

  @NonNull
  public final ICNonActionTextView label;

  public IcTotalsRowTotalLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICNonActionTextView amount, @NonNull ICNonActionTextView label) {
    this.rootView = rootView;
    this.amount = amount;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
