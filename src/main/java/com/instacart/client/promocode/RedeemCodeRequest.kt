/*
 * Builds the redeem request for one code as a no-argument function. It asks the repo's apiServer
 * to create a request against ICAddPromoCodeApi, using a RedeemPromoCodeApiCall bound to that
 * code.
 */
package com.instacart.client.promocode

import com.instacart.client.api.promocode.ICAddPromoCodeApi
import com.instacart.client.api.promocode.ICRedeemPromoCodesResponse
import io.reactivex.rxjava3.core.Single

internal class RedeemCodeRequest(
    private val repo: ICPromoCodeRepo,
    private val code: String,
) : () -> Single<ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription> {
    override fun invoke(): Single<ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription> {
        return repo.apiServer.createRequest(
            apiClass = ICAddPromoCodeApi::class,
            factory = RedeemPromoCodeApiCall(code)
        )
    }
}
