/*
 * Redeems a promo code by building a coupon redemption request against the use case's repo server
 * and executing it.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.v2.ICRedeemCouponRequest

internal class ApplyPromoCodeFunction(private val useCase: ICApplyPromoCodeUseCase) : (String) -> Unit {

    override fun invoke(code: String) {
        val redeemPromoCodeRepo = useCase.redeemPromoCodeRepo
        ICRedeemCouponRequest(redeemPromoCodeRepo.instacartApiServer, code).execute()
    }
}
