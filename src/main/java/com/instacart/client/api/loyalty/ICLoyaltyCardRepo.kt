/*
 * Fetches loyalty cards from the v3 endpoint as an RxJava Single.
 */
package com.instacart.client.api.loyalty

import com.instacart.client.api.ICApiServer
import io.reactivex.rxjava3.core.Single

class ICLoyaltyCardRepo constructor(
    private val server: ICApiServer
) {
    /**
     * Passes cacheKey straight through as the cache_key query parameter.
     */
    fun fetchLoyaltyCards(cacheKey: String): Single<ICLoyaltyCardResponse> {
        return server.createRequest(ICLoyaltyCardV3Api::class) { loyaltyCards(cacheKey) }
    }
}
