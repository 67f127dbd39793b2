/*
 * Binds the ic__coupon_redemption_text_block layout, whose root is an ICNonActionTextView. inflate
 * expands the layout without attaching it, adds it to the parent when asked, and passes the root
 * to bind, which casts it and resolves the content view by ID.
 */
package com.instacart.client.couponredemption.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcCouponRedemptionTextBlockBinding implements ViewBinding {
    public final ICNonActionTextView rootView;

    public IcCouponRedemptionTextBlockBinding(ICNonActionTextView rootView, ICNonActionTextView content) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Binds the views of an inflated ic__coupon_redemption_text_block layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcCouponRedemptionTextBlockBinding bind(View rootView) {
        return new IcCouponRedemptionTextBlockBinding(
            (com.instacart.client.core.views.text.ICNonActionTextView) rootView,
            BindingViews.<com.instacart.client.core.views.text.ICNonActionTextView>require(rootView, R.id.content));
    }

    public static IcCouponRedemptionTextBlockBinding inflate(LayoutInflater inflater) {
        // This overload passes no parent and no attaching, so the inflated root gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    public static IcCouponRedemptionTextBlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root rather than the parent, and
        // the view is added by hand. If attachToParent is true with a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.ic__coupon_redemption_text_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
