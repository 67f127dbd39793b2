package com.instacart.client.order.appeasement.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.order.appeasement.ICOrderAppeasementRedeemableBannerView;
import com.instacart.client.starmarket.R;

/**
 * Binding for the redeemable appeasement row, whose root is the banner view itself.
 */
public final class IcOrderAppeasementRedeemableDelegateBinding implements ViewBinding {
  @NonNull
  public final ICOrderAppeasementRedeemableBannerView rootView;

  private IcOrderAppeasementRedeemableDelegateBinding(@NonNull ICOrderAppeasementRedeemableBannerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ICOrderAppeasementRedeemableBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static IcOrderAppeasementRedeemableDelegateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__order_appeasement_redeemable_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcOrderAppeasementRedeemableDelegateBinding bind(@NonNull View rootView) {
    return new IcOrderAppeasementRedeemableDelegateBinding((ICOrderAppeasementRedeemableBannerView) rootView);
  }
}
