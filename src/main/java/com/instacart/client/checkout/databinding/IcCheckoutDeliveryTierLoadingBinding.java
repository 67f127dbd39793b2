package com.instacart.client.checkout.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.loading.LoadingText;

/**
 * Loading placeholder binding that exposes only the root; the two LoadingText arguments are not
 * stored.
 */
public final class IcCheckoutDeliveryTierLoadingBinding implements ViewBinding {
  public final FrameLayout rootView;

  public IcCheckoutDeliveryTierLoadingBinding(FrameLayout rootView,
      FrameLayout container, LoadingText primaryText,
      LoadingText secondaryText) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
