/*
 * Declares storage for one pending coupon deeplink with its coupon code, or null.
 */
package com.instacart.client.couponredemption.store

interface ICCouponRedemptionPendingDeeplinkStore {
    var deeplink: Deeplink?

    data class Deeplink(
        val redemptionDeeplink: String,
        val couponCode: String
    )
}
