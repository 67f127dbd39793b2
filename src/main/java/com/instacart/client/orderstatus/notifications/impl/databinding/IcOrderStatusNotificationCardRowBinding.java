package com.instacart.client.orderstatus.notifications.impl.databinding;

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

/**
 * Binding for an order status notification card. getRoot returns the outer FrameLayout, not the
 * container field.
 */
public final class IcOrderStatusNotificationCardRowBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView bodyContent;

  /**
   * Typed as a plain View, so only View methods are available on the divider without a cast.
   */
  public final View cardDivider;

  public final ILForegroundConstraintLayout container;

  public final ImageView headerActionIcon;

  public final TextView headerContent;

  public final ImageView headerImage;

  public final TextView headerTitle;

  public final ICOrderAppeasementRedeemableBannerView orderCoupon;

  /**
   * Every stored field is final and assigned once here, so the card's views cannot be swapped
   * after the binding is created.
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
