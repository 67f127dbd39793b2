package com.instacart.client.itemdetailsv4.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICTextView;
import com.instacart.snacks.button.CouponButton;

/**
 * View binding for the coupon row. Every field is final and is set once in the constructor.
 */
public final class IcItemDetailV4CouponBinding implements ViewBinding {
    public final CouponButton applyCoupon;
    public final ICTextView discount;
    public final ICNonActionTextView limit;
    public final ConstraintLayout rootView;

    /**
     * Arguments are stored as given without null checks, so the inflating code must pass views
     * from the same layout.
     */
    public IcItemDetailV4CouponBinding(ConstraintLayout rootView, CouponButton applyCoupon, ICTextView discount, ICNonActionTextView limit) {
        this.rootView = rootView;
        this.applyCoupon = applyCoupon;
        this.discount = discount;
        this.limit = limit;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
