/*
 * Binds the review row and exposes author, rating, review text and review count. inflate builds
 * the layout and hands its root to bind, which casts the root and each child it finds by id and
 * passes them in constructor order.
 */
package com.instacart.client.item.details.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcItemdetailRowTabReviewIdsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICNonActionTextView author;

  @NonNull
  public final ICNonActionTextView rating;

  @NonNull
  public final ICNonActionTextView review;

  @NonNull
  public final ICNonActionTextView reviewCount;

  public IcItemdetailRowTabReviewIdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICNonActionTextView author, @NonNull ICNonActionTextView rating,
      @NonNull ICNonActionTextView review, @NonNull ICNonActionTextView reviewCount) {
    this.rootView = rootView;
    this.author = author;
    this.rating = rating;
    this.review = review;
    this.reviewCount = reviewCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcItemdetailRowTabReviewIdsBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent for layout params but with attaching off keeps the returned view the
    // row root, which bind then searches; addView attaches it only when attachToParent is true.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__itemdetail_row_tab_review_ids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcItemdetailRowTabReviewIdsBinding bind(@NonNull View rootView) {
    // All four lookups are cast to ICNonActionTextView and passed in author, rating, review,
    // reviewCount order; a different view class under any id throws ClassCastException.
    return new IcItemdetailRowTabReviewIdsBinding(
        (ConstraintLayout) rootView,
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.author),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.rating),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.review),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.review_count));
  }
}
