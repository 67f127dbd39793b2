/*
 * An internal class with no members, state or behavior.
 */
package com.instacart.client.couponredemption

internal class ICCouponRedemptionAdapterFactory {

}
