package com.instacart.client.checkout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root is kept; the title, body, logo and container views are taken in the constructor
 * but not exposed.
 */
public final class IcCheckoutDeliveryNoOptionsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public IcCheckoutDeliveryNoOptionsBinding(ConstraintLayout rootView,
      TextView bodyText, ConstraintLayout icDeliveryNoSlotsContainer,
      ImageView icDeliveryNoSlotsLogo, TextView titleText) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
