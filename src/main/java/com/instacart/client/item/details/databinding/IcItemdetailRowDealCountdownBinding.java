/*
 * Binds the deal countdown row. inflate builds the layout, and bind casts its ConstraintLayout
 * root and finds the countdown and label text views by id beneath it.
 */
package com.instacart.client.item.details.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static IcItemdetailRowDealCountdownBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params without attaching, so inflate returns the row root that bind
    // expects; addView attaches it only when attachToParent is true.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__itemdetail_row_deal_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcItemdetailRowDealCountdownBinding bind(@NonNull View rootView) {
    // Lookups call findViewById on the row itself, so ids shared with other layouts resolve only
    // within this row.
    return new IcItemdetailRowDealCountdownBinding(
        (ConstraintLayout) rootView,
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.countdown),
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.label));
  }
}
