/*
 * View binding for ic__checkout_delivery_no_options, rooted at a ConstraintLayout, with only the
 * root exposed. bind casts the root and still passes body_text, ic_delivery_no_slots_container,
 * ic_delivery_no_slots_logo and title_text through BindingViews.require before constructing, so
 * those lookups run on every bind.
 */
package com.instacart.client.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

    /**
     * Binds the views of an inflated ic__checkout_delivery_no_options layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcCheckoutDeliveryNoOptionsBinding bind(View rootView) {
        // The root cast comes first, so a root of another class throws ClassCastException before
        // any lookup.
        return new IcCheckoutDeliveryNoOptionsBinding(
            (androidx.constraintlayout.widget.ConstraintLayout) rootView,
            BindingViews.<android.widget.TextView>require(rootView, R.id.body_text),
            BindingViews.<androidx.constraintlayout.widget.ConstraintLayout>require(rootView, R.id.ic_delivery_no_slots_container),
            BindingViews.<android.widget.ImageView>require(rootView, R.id.ic_delivery_no_slots_logo),
            BindingViews.<android.widget.TextView>require(rootView, R.id.title_text));
    }

    public static IcCheckoutDeliveryNoOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IcCheckoutDeliveryNoOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only lends layout parameters. When attachToParent is
        // true, addView needs parent to be non-null.
        View root = inflater.inflate(R.layout.ic__checkout_delivery_no_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
