/*
 * Keeps typed handles to the item-detail review heading row, a LinearLayout holding a rating bar,
 * a review date text and a title. inflate creates the layout from its resource and then delegates
 * to bind, and bind fills every field by finding children by id under the given root. Both paths
 * end in the same constructor, so fields are set identically whichever entry point is used.
 */
package com.instacart.client.itemratings.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcItemdetailReviewHeadingRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ICNonActionTextView reviewDate;

  @NonNull
  public final ICNonActionTextView title;

  public IcItemdetailReviewHeadingRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reviewsHeading, @NonNull RatingBar ratingBar,
      @NonNull ICNonActionTextView reviewDate, @NonNull ICNonActionTextView title) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.reviewDate = reviewDate;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcItemdetailReviewHeadingRowBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView afterwards means attachToParent decides the
    // attachment, while inflation still uses the parent's layout params.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__itemdetail_review_heading_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcItemdetailReviewHeadingRowBinding bind(@NonNull View rootView) {
    // Each lookup's cast must match the view class in the layout, or ClassCastException is thrown
    // here rather than later.
    return new IcItemdetailReviewHeadingRowBinding(
        (LinearLayout) rootView,
        (LinearLayout) rootView.findViewById(com.instacart.client.starmarket.R.id.reviews_heading),
        (RatingBar) rootView.findViewById(com.instacart.client.starmarket.R.id.rating_bar),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.review_date),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.title));
  }
}
