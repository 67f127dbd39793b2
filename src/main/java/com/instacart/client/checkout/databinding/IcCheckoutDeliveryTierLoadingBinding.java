/*
 * View binding for ic__checkout_delivery_tier_loading, rooted at a FrameLayout, with only the root
 * exposed. bind casts the root and looks up container and the two LoadingText views, primary_text
 * and secondary_text, before constructing the binding.
 */
package com.instacart.client.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.loading.LoadingText;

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

    /**
     * Binds the views of an inflated ic__checkout_delivery_tier_loading layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcCheckoutDeliveryTierLoadingBinding bind(View rootView) {
        // The FrameLayout cast runs first; a root of another class throws ClassCastException
        // before any lookup.
        return new IcCheckoutDeliveryTierLoadingBinding(
            (android.widget.FrameLayout) rootView,
            BindingViews.<android.widget.FrameLayout>require(rootView, R.id.container),
            BindingViews.<com.instacart.design.organisms.loading.LoadingText>require(rootView, R.id.primary_text),
            BindingViews.<com.instacart.design.organisms.loading.LoadingText>require(rootView, R.id.secondary_text));
    }

    public static IcCheckoutDeliveryTierLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IcCheckoutDeliveryTierLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent is used only for layout parameters. A true
        // attachToParent then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.ic__checkout_delivery_tier_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
