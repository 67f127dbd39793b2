package com.instacart.client.item.details.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * View binding for a review row: author, rating, review text and review count.
 */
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

}
