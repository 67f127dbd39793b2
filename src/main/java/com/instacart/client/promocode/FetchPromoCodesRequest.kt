/*
 * Wraps the promo code fetch as a no-argument function that asks the repo's apiServer to create a
 * request for ICPromoCodeApi, with FetchPromoCodesApiCall as the factory.
 */
package com.instacart.client.promocode

import com.instacart.client.promocode.api.ICPromoCode
import com.instacart.client.promocode.api.ICPromoCodeApi
import io.reactivex.rxjava3.core.Single

internal class FetchPromoCodesRequest(
    private val repo: ICPromoCodeRepo
) : () -> Single<List<ICPromoCode>> {
    override fun invoke(): Single<List<ICPromoCode>> {
        return repo.apiServer.createRequest(
            apiClass = ICPromoCodeApi::class,
            factory = FetchPromoCodesApiCall
        )
    }
}
