package com.instacart.client.checkout.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Root and animationView refer to the same LottieAnimationView when built from a single-view
 * layout.
 */
public final class IcCheckoutTipHeaderBinding implements ViewBinding {
  public final LottieAnimationView rootView;

  public final LottieAnimationView animationView;

  public IcCheckoutTipHeaderBinding(LottieAnimationView rootView,
      LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
