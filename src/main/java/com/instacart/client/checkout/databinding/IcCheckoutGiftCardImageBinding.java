package com.instacart.client.checkout.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a gift card image that sits inside a FrameLayout root.
 */
public final class IcCheckoutGiftCardImageBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView cardImage;

  public IcCheckoutGiftCardImageBinding(FrameLayout rootView,
      ImageView cardImage) {
    this.rootView = rootView;
    this.cardImage = cardImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
