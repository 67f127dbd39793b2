package com.instacart.client.item.details.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Like the deal countdown binding, with an extra countdownUnderOneDay text view kept beside the
 * plain countdown.
 */
public final class IcItemdetailRowDealCountdownIdsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final TextView countdownUnderOneDay;

  @NonNull
  public final TextView label;

  public IcItemdetailRowDealCountdownIdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countdown, @NonNull TextView countdownUnderOneDay,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.countdownUnderOneDay = countdownUnderOneDay;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
