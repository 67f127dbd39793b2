/*
 * Formula contract that takes a cache key and a coupon token and emits coupon redemption data or a
 * retryable error.
 */
package com.instacart.client.couponredemption.api

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.IFormula
import com.instacart.formula.delegates.UCEFormula

interface ICCouponRedemptionApiFormula : IFormula<ICCouponRedemptionApiFormula.Input, UCEFormula.Output<ICCouponRedemptionData, ICRetryableException>> {
    data class Input(val cacheKey: String, val couponToken: String)
}
