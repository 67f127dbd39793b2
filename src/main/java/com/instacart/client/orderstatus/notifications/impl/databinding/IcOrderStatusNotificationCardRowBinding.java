/*
 * Inflates or binds the order status notification card row, whose root must be a FrameLayout. The
 * binding exposes the header views, body text, divider, container, a RecyclerView and the
 * appeasement coupon banner. inflate creates the view tree, adds it to the parent only when asked,
 * and then calls bind. bind resolves all eleven child ids against the root through
 * ICBindingViews.require and passes them to the constructor by position. The constructor stores
 * the view found under order_coupon_loading in the menuItems field.
 */
package com.instacart.client.orderstatus.notifications.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.order.appeasement.ICOrderAppeasementRedeemableBannerView;
import com.instacart.library.widgets.ILForegroundConstraintLayout;

public final class IcOrderStatusNotificationCardRowBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind. getRoot returns it.
   */
  public final FrameLayout rootView;

  public final TextView bodyContent;

  public final View cardDivider;

  public final ILForegroundConstraintLayout container;

  public final ImageView headerActionIcon;

  public final TextView headerContent;

  public final ImageView headerImage;

  public final TextView headerTitle;

  /**
   * The banner view found under the order_coupon id, which is separate from the RecyclerView found
   * under order_coupon_loading.
   */
  public final ICOrderAppeasementRedeemableBannerView orderCoupon;

  /**
   * The card's menu rows; the layout's only list.
   */
  @NonNull
  public final RecyclerView menuItems;

  /**
   * Arguments are matched purely by position. There are three TextView and two ImageView
   * parameters, so swapping any of them in bind would compile and leave a field pointing at the
   * wrong view.
   */
  public IcOrderStatusNotificationCardRowBinding(FrameLayout rootView,
      @NonNull TextView bodyContent, @NonNull View cardDivider,
      @NonNull ILForegroundConstraintLayout container, @NonNull ImageView headerActionIcon,
      @NonNull Barrier headerBottomBarrier, @NonNull TextView headerContent,
      @NonNull ImageView headerImage, @NonNull TextView headerTitle, @NonNull CardView image,
      @NonNull RecyclerView orderCouponLoading,
      @NonNull ICOrderAppeasementRedeemableBannerView orderCoupon) {
    this.rootView = rootView;
    this.bodyContent = bodyContent;
    this.cardDivider = cardDivider;
    this.container = container;
    this.headerActionIcon = headerActionIcon;
    this.headerContent = headerContent;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
    this.orderCoupon = orderCoupon;
    // menuItems takes the orderCouponLoading argument, which is the view bind looks up under
    // R.id.order_coupon_loading.
    this.menuItems = orderCouponLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcOrderStatusNotificationCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcOrderStatusNotificationCardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the card's own root. bind needs that root,
    // and with true LayoutInflater would return the parent.
    View root = inflater.inflate(R.layout.ic__order_status_notification_card_row, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcOrderStatusNotificationCardRowBinding bind(@NonNull View rootView) {
    // The root cast fails with ClassCastException for any view that is not a FrameLayout. Child
    // ids are then resolved left to right, in the constructor's parameter order.
    return new IcOrderStatusNotificationCardRowBinding(
        (FrameLayout) rootView,
        ICBindingViews.<TextView>require(rootView, R.id.body_content),
        ICBindingViews.<View>require(rootView, R.id.card_divider),
        ICBindingViews.<ILForegroundConstraintLayout>require(rootView, R.id.container),
        ICBindingViews.<ImageView>require(rootView, R.id.header_action_icon),
        ICBindingViews.<Barrier>require(rootView, R.id.header_bottom_barrier),
        ICBindingViews.<TextView>require(rootView, R.id.header_content),
        ICBindingViews.<ImageView>require(rootView, R.id.header_image),
        ICBindingViews.<TextView>require(rootView, R.id.header_title),
        ICBindingViews.<CardView>require(rootView, R.id.image),
        ICBindingViews.<RecyclerView>require(rootView, R.id.order_coupon_loading),
        ICBindingViews.<ICOrderAppeasementRedeemableBannerView>require(rootView, R.id.order_coupon));
  }
}
