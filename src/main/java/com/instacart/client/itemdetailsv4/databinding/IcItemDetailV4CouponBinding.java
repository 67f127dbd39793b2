/*
 * Binds the coupon layout's root ConstraintLayout and its three children (the coupon button, the
 * discount text and the limit text) to typed fields. Callers can inflate the layout through
 * inflate, which hands the new view to bind, or pass an already inflated root straight to bind.
 * Either way, getRoot returns that root.
 */
package com.instacart.client.itemdetailsv4.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICTextView;
import com.instacart.snacks.button.CouponButton;

public final class IcItemDetailV4CouponBinding implements ViewBinding {
    public final CouponButton applyCoupon;
    public final ICTextView discount;
    public final ICNonActionTextView limit;
    public final ConstraintLayout rootView;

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

    @NonNull
    public static IcItemDetailV4CouponBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
        boolean attachToParent) {
        // With false, inflate still applies the parent's layout params but returns the layout's
        // own root rather than the parent, and bind needs that root for its ConstraintLayout cast.
        // Attaching is done by hand below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__item_detail_v4_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcItemDetailV4CouponBinding bind(@NonNull View rootView) {
        // For a missing id, findViewById returns null and the cast lets that null into the field.
        // A view of the wrong type, or a root that is not a ConstraintLayout, fails with
        // ClassCastException.
        return new IcItemDetailV4CouponBinding(
                (ConstraintLayout) rootView,
                (CouponButton) rootView.findViewById(com.instacart.client.starmarket.R.id.apply_coupon),
                (ICTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.discount),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.limit));
    }
}
