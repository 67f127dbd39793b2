/*
 * Declares an empty interface for coupon redemption input factories.
 */
package com.instacart.client.couponredemption

interface ICCouponRedemptionInputFactory
