/*
 * Binds one nutrition row with label, value and percentage text plus a Space. inflate creates the
 * layout, and bind finds each child by id, including two barriers and a divider, and hands them to
 * the constructor in its parameter order.
 */
package com.instacart.client.item.details.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IcItemdetailRowNutritionIdsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView value;

  public IcItemdetailRowNutritionIdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView label, @NonNull TextView percentage,
      @NonNull Space space, @NonNull Barrier secondBarrier, @NonNull View divider,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.percentage = percentage;
    this.space = space;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcItemdetailRowNutritionIdsBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params, but attaching is left to addView below, so inflate hands back
    // the row root that bind needs.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__itemdetail_row_nutrition_ids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcItemdetailRowNutritionIdsBinding bind(@NonNull View rootView) {
    // The divider lookup has no cast because findViewById is generic and the View parameter fixes
    // its type; the other casts throw ClassCastException on a view of another class.
    return new IcItemdetailRowNutritionIdsBinding(
        (ConstraintLayout) rootView,
        (Barrier) rootView.findViewById(com.instacart.client.starmarket.R.id.barrier),
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.label),
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.percentage),
        (Space) rootView.findViewById(com.instacart.client.starmarket.R.id.space),
        (Barrier) rootView.findViewById(com.instacart.client.starmarket.R.id.second_barrier),
        rootView.findViewById(com.instacart.client.starmarket.R.id.divider),
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.value));
  }
}
