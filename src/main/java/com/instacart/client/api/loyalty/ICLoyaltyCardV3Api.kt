/*
 * Retrofit definition of the GET request for loyalty cards, keyed by a cache_key query parameter.
 */
package com.instacart.client.api.loyalty

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ICLoyaltyCardV3Api {
    @GET("/v3/loyalty_cards")
    fun loyaltyCards(@Query("cache_key") cacheKey: String): Single<ICLoyaltyCardResponse>
}
