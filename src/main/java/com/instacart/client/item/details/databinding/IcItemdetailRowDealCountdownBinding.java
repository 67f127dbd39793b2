package com.instacart.client.item.details.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the deal countdown row: countdown and label texts under a constraint layout
 * root.
 */
public final class IcItemdetailRowDealCountdownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final TextView label;

  public IcItemdetailRowDealCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countdown, @NonNull TextView label) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
