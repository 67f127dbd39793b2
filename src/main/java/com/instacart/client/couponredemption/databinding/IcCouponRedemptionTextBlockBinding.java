package com.instacart.client.couponredemption.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * The content argument is accepted but not stored; only the root view is kept.
 */
public final class IcCouponRedemptionTextBlockBinding implements ViewBinding {
    public final ICNonActionTextView rootView;

    public IcCouponRedemptionTextBlockBinding(ICNonActionTextView rootView, ICNonActionTextView content) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
