/*
 * Holds typed references to the views in the item-detail rating summary row layout: a
 * ConstraintLayout root with a key label, a progress bar and a rating count text. Callers either
 * use inflate, which builds the layout and passes the new root to bind, or call bind directly on a
 * root that is already inflated. bind looks up each child by id and casts it to the type of its
 * field.
 */
package com.instacart.client.itemratings.impl.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcItemdetailRatingSummaryRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICNonActionTextView key;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ICNonActionTextView ratingCount;

  public IcItemdetailRatingSummaryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout summaryRow, @NonNull ICNonActionTextView key,
      @NonNull ProgressBar progressBar, @NonNull ICNonActionTextView ratingCount) {
    this.rootView = rootView;
    this.key = key;
    this.progressBar = progressBar;
    this.ratingCount = ratingCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcItemdetailRatingSummaryRowBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the parent still supplies layout params;
    // attaching happens separately just below, as the caller chose.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__itemdetail_rating_summary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcItemdetailRatingSummaryRowBinding bind(@NonNull View rootView) {
    // The root is cast to ConstraintLayout, so a root of another type makes bind throw
    // ClassCastException. Children are found by id within the root's subtree.
    return new IcItemdetailRatingSummaryRowBinding(
        (ConstraintLayout) rootView,
        (ConstraintLayout) rootView.findViewById(com.instacart.client.starmarket.R.id.summary_row),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.key),
        (ProgressBar) rootView.findViewById(com.instacart.client.starmarket.R.id.progress_bar),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.rating_count));
  }
}
