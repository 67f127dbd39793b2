/*
 * Binds the promo code item layout, whose root is itself an ICTextView, either by inflating it or
 * by wrapping an existing view. bind casts the root and looks up the promo code button by id.
 */
package com.instacart.client.express.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

import com.instacart.client.core.views.text.ICTextView;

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

  @NonNull
  public static IcExpressPromoCodeItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__express_promo_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcExpressPromoCodeItemBinding bind(@NonNull View rootView) {
    // findViewById also checks the root itself, so if the root carries this id, promoCodeButton
    // and rootView are the same view.
    return new IcExpressPromoCodeItemBinding((ICTextView) rootView,
        (ICTextView) rootView.findViewById(R.id.promo_code_button));
  }
}
