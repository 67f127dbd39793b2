/*
 * Inflates or binds the post-delivery notification card row, whose root must be a FrameLayout, and
 * exposes its container, title, text, footer and a RecyclerView. inflate creates the view tree,
 * adds it to the parent only when asked, and then calls bind. bind looks up six child ids on the
 * root and passes them to the constructor by position. The constructor stores the rating_recycler
 * view as images. It stores the footer view in two fields, so footer and rateButton always refer
 * to one TextView.
 */
package com.instacart.client.orderstatus.notifications.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.library.widgets.ILForegroundConstraintLayout;

public final class IcPostDeliveryNotificationCardRowBinding implements ViewBinding {
  /**
   * The FrameLayout given to bind. getRoot returns this object.
   */
  public final FrameLayout rootView;

  public final ILForegroundConstraintLayout container;

  public final TextView footer;

  public final TextView text;

  public final TextView title;

  /**
   * The card's image row (the layout's rating_recycler list).
   */
  @NonNull
  public final RecyclerView images;

  /**
   * The footer text, which doubles as the card's rate button.
   */
  @NonNull
  public final TextView rateButton;

  /**
   * Four parameters are TextViews, including footer, subtitle, text and title. Reordering these in
   * bind would compile and silently mismatch the fields.
   */
  public IcPostDeliveryNotificationCardRowBinding(FrameLayout rootView,
      @NonNull ILForegroundConstraintLayout container, @NonNull TextView footer,
      @NonNull RecyclerView ratingRecycler, @NonNull TextView subtitle, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.footer = footer;
    this.text = text;
    this.title = title;
    // images is the view bind resolved under R.id.rating_recycler.
    this.images = ratingRecycler;
    // Both fields point to the same TextView. A listener or text set through rateButton is
    // therefore visible through footer as well.
    this.rateButton = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcPostDeliveryNotificationCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcPostDeliveryNotificationCardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the returned view is the card root that bind expects. With
    // true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.ic__post_delivery_notification_card_row, parent, false);
    // attachToParent must be false when parent is null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcPostDeliveryNotificationCardRowBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException before any lookup. The ids follow
    // the constructor's order, so subtitle must be present as well as the fields the binding
    // exposes.
    return new IcPostDeliveryNotificationCardRowBinding(
        (FrameLayout) rootView,
        ICBindingViews.<ILForegroundConstraintLayout>require(rootView, R.id.container),
        ICBindingViews.<TextView>require(rootView, R.id.footer),
        ICBindingViews.<RecyclerView>require(rootView, R.id.rating_recycler),
        ICBindingViews.<TextView>require(rootView, R.id.subtitle),
        ICBindingViews.<TextView>require(rootView, R.id.text),
        ICBindingViews.<TextView>require(rootView, R.id.title));
  }
}
