/*
 * Binds the id-based deal countdown row, which adds a countdownUnderOneDay text view beside
 * countdown and label. inflate creates the layout, and bind casts the root and finds each text
 * view by id.
 */
package com.instacart.client.item.details.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static IcItemdetailRowDealCountdownIdsBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent with attaching off so the layout root comes back for bind; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__itemdetail_row_deal_countdown_ids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcItemdetailRowDealCountdownIdsBinding bind(@NonNull View rootView) {
    // countdown and countdown_under_one_day are separate ids, each found on its own beneath the
    // row root and passed in constructor order.
    return new IcItemdetailRowDealCountdownIdsBinding(
        (ConstraintLayout) rootView,
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.countdown),
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.countdown_under_one_day),
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.label));
  }
}
