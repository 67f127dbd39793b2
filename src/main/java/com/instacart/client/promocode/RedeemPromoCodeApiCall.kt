/*
 * Given an ICAddPromoCodeApi, calls redeemPromoCode with the stored code and maps the response to
 * its redeemed description. RedeemCodeRequest passes it to createRequest as the factory.
 */
package com.instacart.client.promocode

import com.instacart.client.api.promocode.ICAddPromoCodeApi
import com.instacart.client.api.promocode.ICRedeemPromoCodesResponse
import io.reactivex.rxjava3.core.Single

internal class RedeemPromoCodeApiCall(
    val code: String
) : (ICAddPromoCodeApi) -> Single<ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription> {
    override fun invoke(api: ICAddPromoCodeApi): Single<ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription> {
        return api.redeemPromoCode(code).map { it.redeemedPromotionCodeDescription }
    }
}
