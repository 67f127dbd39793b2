/*
 * Binds the views of the storefront upcoming-order header layout to typed fields, so callers reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind fetches each child view by its id through ICBindingViews.require and passes them all
 * to the constructor in one call. getRoot then returns the top-level layout for the caller to
 * place in a list or container.
 */
package com.instacart.client.storefront.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.instacart.client.core.views.text.ICTextView;
import com.instacart.library.widgets.ILForegroundConstraintLayout;

public final class IcStorefrontUpcomingOrderIdsHeaderBinding implements ViewBinding {
  @NonNull
  public final ILForegroundConstraintLayout rootView;

  @NonNull
  public final ICTextView deliveryAddressText;

  @NonNull
  public final ImageView deliveryIconView;

  @NonNull
  public final ICTextView orderAction;

  @NonNull
  public final LottieAnimationView orderAnimation;

  @NonNull
  public final ILForegroundConstraintLayout orderContainer;

  @NonNull
  public final ICTextView orderSubtitle;

  @NonNull
  public final ICTextView orderTitle;

  /**
   * Arguments arrive in the same order that bind looks them up, so a view added to the layout has
   * to be added to both the parameter list and the bind call at matching positions.
   */
  public IcStorefrontUpcomingOrderIdsHeaderBinding(
      @NonNull ILForegroundConstraintLayout rootView, @NonNull ICTextView deliveryAddressText,
      @NonNull ImageView deliveryIconView, @NonNull ILForegroundConstraintLayout infoLayout,
      @NonNull ILForegroundConstraintLayout orderContent, @NonNull ICTextView orderAction,
      @NonNull LottieAnimationView orderAnimation,
      @NonNull ILForegroundConstraintLayout orderContainer, @NonNull ICTextView orderSubtitle,
      @NonNull ICTextView orderTitle) {
    this.rootView = rootView;
    this.deliveryAddressText = deliveryAddressText;
    this.deliveryIconView = deliveryIconView;
    this.orderAction = orderAction;
    this.orderAnimation = orderAnimation;
    this.orderContainer = orderContainer;
    this.orderSubtitle = orderSubtitle;
    this.orderTitle = orderTitle;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcStorefrontUpcomingOrderIdsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the view comes back detached and the root
    // element's layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcStorefrontUpcomingOrderIdsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachment is wanted, so it returns the
    // layout's own root rather than the parent. A non-null parent still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.ic__storefront_upcoming_order_ids_header, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcStorefrontUpcomingOrderIdsHeaderBinding bind(@NonNull View rootView) {
    // The root view must itself be an ILForegroundConstraintLayout, or this cast throws
    // ClassCastException. Each require call looks its id up under that same root.
    return new IcStorefrontUpcomingOrderIdsHeaderBinding(
        (ILForegroundConstraintLayout) rootView,
        ICBindingViews.<ICTextView>require(rootView, R.id.delivery_address_text),
        ICBindingViews.<ImageView>require(rootView, R.id.delivery_icon_view),
        ICBindingViews.<ILForegroundConstraintLayout>require(rootView, R.id.info_layout),
        ICBindingViews.<ILForegroundConstraintLayout>require(rootView, R.id.order_content),
        ICBindingViews.<ICTextView>require(rootView, R.id.order_action),
        ICBindingViews.<LottieAnimationView>require(rootView, R.id.order_animation),
        ICBindingViews.<ILForegroundConstraintLayout>require(rootView, R.id.order_container),
        ICBindingViews.<ICTextView>require(rootView, R.id.order_subtitle),
        ICBindingViews.<ICTextView>require(rootView, R.id.order_title));
  }
}
