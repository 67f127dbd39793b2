/*
 * Parcelable fragment key that opens the order status screen for an order and delivery, optionally
 * carrying an appeasement coupon with its code, popup and auto-redeem flags and source.
 */
package com.instacart.client.orderstatus

import android.os.Parcelable

import com.instacart.formula.android.FragmentKey

import kotlinx.parcelize.Parcelize

@Parcelize
data class ICOrderStatusContract constructor(
    val orderId: String,
    val deliveryId: String,
    override val tag: String,
    val appeasementCoupon: AppeasementCoupon?
): FragmentKey {
    @Parcelize
    data class AppeasementCoupon constructor(
        val couponCode: String,
        val couponPopup: Boolean,
        val couponAutoRedeem: Boolean,
        val source: String
    ): Parcelable
}
