/*
 * Holds typed references to a title total line: the root layout and its amount and label texts.
 * Nothing here inflates or looks up views, so the creator supplies all three views, which are
 * stored unchanged.
 */
package com.instacart.client.order.status.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcTotalsRowTotalTitleLineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICNonActionTextView amount;

  @NonNull
  public final ICNonActionTextView label;

  /**
   * Arguments go straight into the fields, in the order root, amount, label.
   */
  public IcTotalsRowTotalTitleLineBinding(@NonNull ConstraintLayout rootView,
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
