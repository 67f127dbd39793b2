package com.instacart.client.checkout.v3.payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.library.widgets.ICCheckableConstraintLayout;

/**
 * View binding for a checkable payment option row; every view field is non-null once built.
 */
public final class IcCheckoutPaymentOptionBinding implements ViewBinding {
  @NonNull
  public final ICCheckableConstraintLayout rootView;

  /**
   * Typed as View, not ImageView, so only generic View operations apply to the chevron.
   */
  @NonNull
  public final View paymentOptionChevron;

  @NonNull
  public final TextView paymentOptionEmail;

  @NonNull
  public final ImageView paymentOptionIcon;

  @NonNull
  public final TextView paymentOptionPromotion;

  @NonNull
  public final TextView paymentOptionTitle;

  /**
   * checkoutPaymentOptionRoot is accepted but not stored; getRoot() returns rootView instead.
   */
  public IcCheckoutPaymentOptionBinding(@NonNull ICCheckableConstraintLayout rootView,
      @NonNull ICCheckableConstraintLayout checkoutPaymentOptionRoot,
      @NonNull View paymentOptionChevron, @NonNull TextView paymentOptionEmail,
      @NonNull ImageView paymentOptionIcon, @NonNull TextView paymentOptionPromotion,
      @NonNull TextView paymentOptionTitle) {
    this.rootView = rootView;
    this.paymentOptionChevron = paymentOptionChevron;
    this.paymentOptionEmail = paymentOptionEmail;
    this.paymentOptionIcon = paymentOptionIcon;
    this.paymentOptionPromotion = paymentOptionPromotion;
    this.paymentOptionTitle = paymentOptionTitle;
  }

  /**
   * Returns the checkable layout as a plain View; callers needing its checkable behaviour read the
   * rootView field.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
