package com.instacart.client.order.status.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;

/**
 * Holds the row's root layout and its input. The constructor also takes a `root` argument, which
 * is not stored.
 */
public final class IcDeliveryDetailsRowInstructionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Input input;

  /**
   * Only `rootView` and `input` are kept. The extra `root` layout is accepted but dropped.
   */
  public IcDeliveryDetailsRowInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull Input input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
