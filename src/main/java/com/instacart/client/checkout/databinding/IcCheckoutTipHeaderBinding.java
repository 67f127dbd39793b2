/*
 * View binding for ic__checkout_tip_header, whose root is a LottieAnimationView. bind casts the
 * root and looks up animation_view, keeping both views as fields. Both inflate overloads end in
 * bind.
 */
package com.instacart.client.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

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

    /**
     * Binds the views of an inflated ic__checkout_tip_header layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcCheckoutTipHeaderBinding bind(View rootView) {
        // Arguments evaluate left to right, so a root of another class throws ClassCastException
        // before the animation_view lookup.
        return new IcCheckoutTipHeaderBinding(
            (com.airbnb.lottie.LottieAnimationView) rootView,
            BindingViews.<com.airbnb.lottie.LottieAnimationView>require(rootView, R.id.animation_view));
    }

    public static IcCheckoutTipHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IcCheckoutTipHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Nothing is attached during inflation; parent only provides layout parameters, and
        // addView needs it to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.ic__checkout_tip_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
