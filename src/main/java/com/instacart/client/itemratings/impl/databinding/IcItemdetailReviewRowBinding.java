/*
 * Exposes the views of the item-detail review row, a LinearLayout containing an action text and
 * the review text. inflate builds the layout, attaches it to the parent only when asked, and hands
 * the root to bind, which resolves each child by id and passes the results to the constructor.
 */
package com.instacart.client.itemratings.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcItemdetailReviewRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ICNonActionTextView actionText;

  @NonNull
  public final ICNonActionTextView review;

  public IcItemdetailReviewRowBinding(@NonNull LinearLayout rootView,
      @NonNull ICNonActionTextView actionText, @NonNull LinearLayout reviewsRow,
      @NonNull ICNonActionTextView review) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.review = review;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcItemdetailReviewRowBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself, and addView below is the only place the root joins the
    // parent.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__itemdetail_review_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcItemdetailReviewRowBinding bind(@NonNull View rootView) {
    // The constructor's argument order differs from field order: the reviews_row lookup is the
    // second argument, between the action text and the review.
    return new IcItemdetailReviewRowBinding(
        (LinearLayout) rootView,
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.action_text),
        (LinearLayout) rootView.findViewById(com.instacart.client.starmarket.R.id.reviews_row),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.review));
  }
}
