/*
 * Binds the views of the retailer collection card row layout to typed fields, so callers avoid
 * repeated view lookups. Both inflate forms build the root view from the layout resource and hand
 * it to bind. bind looks up each child by id through ICBindingViews.require and passes the results
 * to the constructor in its parameter order. The root must be a FrameLayout, and getRoot returns
 * it so the row can be used as an item or child view.
 */
package com.instacart.client.retailercollections.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.instacart.library.widgets.ILForegroundConstraintLayout;

public final class IcRetailerCollectionCardRowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ILForegroundConstraintLayout container;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  public IcRetailerCollectionCardRowBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardRoot, @NonNull ILForegroundConstraintLayout container,
      @NonNull Barrier imageBarrier, @NonNull TextView headerSubtitle,
      @NonNull TextView headerTitle, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3) {
    this.rootView = rootView;
    this.container = container;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcRetailerCollectionCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the row is inflated without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcRetailerCollectionCardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent to create layout
    // params for the root, while the attach step is left to the check below.
    View root = inflater.inflate(R.layout.ic__retailer_collection_card_row, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcRetailerCollectionCardRowBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a FrameLayout, and the
    // lookups follow the constructor's parameter order.
    return new IcRetailerCollectionCardRowBinding(
        (FrameLayout) rootView,
        ICBindingViews.<CardView>require(rootView, R.id.card_root),
        ICBindingViews.<ILForegroundConstraintLayout>require(rootView, R.id.container),
        ICBindingViews.<Barrier>require(rootView, R.id.image_barrier),
        ICBindingViews.<TextView>require(rootView, R.id.header_subtitle),
        ICBindingViews.<TextView>require(rootView, R.id.header_title),
        ICBindingViews.<ImageView>require(rootView, R.id.image1),
        ICBindingViews.<ImageView>require(rootView, R.id.image2),
        ICBindingViews.<ImageView>require(rootView, R.id.image3));
  }
}
