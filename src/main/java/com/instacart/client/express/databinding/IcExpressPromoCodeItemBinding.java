package com.instacart.client.express.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

/**
 * The root is an ICTextView, and promoCodeButton is a separate reference of the same type.
 */
public final class IcExpressPromoCodeItemBinding implements ViewBinding {
  @NonNull
  public final ICTextView rootView;

  @NonNull
  public final ICTextView promoCodeButton;

  public IcExpressPromoCodeItemBinding(@NonNull ICTextView rootView,
      @NonNull ICTextView promoCodeButton) {
    this.rootView = rootView;
    this.promoCodeButton = promoCodeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
