/*
 * Binds the tab detail row and exposes a round badge, a label and a value. inflate creates the
 * layout and hands its root to bind, which casts the root and finds the three views by id beneath
 * it.
 */
package com.instacart.client.item.details.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICRoundBadgeView;

public final class IcItemdetailRowTabDetailIdsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICRoundBadgeView badge;

  @NonNull
  public final ICNonActionTextView label;

  @NonNull
  public final ICNonActionTextView value;

  /**
   * Arguments follow bind's order: root, badge, guideline slot, label, value; label and value
   * share a type, so their order is unchecked.
   */
  public IcItemdetailRowTabDetailIdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICRoundBadgeView badge, @NonNull Guideline guideline,
      @NonNull ICNonActionTextView label, @NonNull ICNonActionTextView value) {
    this.rootView = rootView;
    this.badge = badge;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root set at construction.
    return rootView;
  }


  @NonNull
  public static IcItemdetailRowTabDetailIdsBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Parent shapes the layout params without attaching, so inflate returns the row root for bind;
    // addView attaches it afterwards only on request.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__itemdetail_row_tab_detail_ids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout holds no guideline, and the constructor does not keep it, so none is passed.
   */
  @NonNull
  public static IcItemdetailRowTabDetailIdsBinding bind(@NonNull View rootView) {
    return new IcItemdetailRowTabDetailIdsBinding(
        (ConstraintLayout) rootView,
        (ICRoundBadgeView) rootView.findViewById(com.instacart.client.starmarket.R.id.badge),
        null,
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.label),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.value));
  }
}
