package com.instacart.client.couponredemption.api

import com.instacart.formula.IFormula

interface ICCouponRedemptionApiFormula : IFormula<ICCouponRedemptionApiFormula.Input, ICApiResponse<ICCouponRedemptionViewModel?>> {
    /**
     * cacheKey and couponToken are both required to request redemption data.
     */
    data class Input(val cacheKey: String, val couponToken: String)
}
