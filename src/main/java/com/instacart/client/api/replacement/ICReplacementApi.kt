/*
 * Declares the Retrofit endpoint that saves a replacement choice for one order and emits one
 * response.
 */
package com.instacart.client.api.replacement

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface ICReplacementApi {

    /**
     * The order uuid fills the path, and each params entry is sent as a query parameter.
     */
    @GET("/v3/update_replacement_policy/{uuid}")
    fun saveReplacementChoice(
        @Path("uuid") orderUuid: String,
        @QueryMap params: Map<String, Any?>
    ): Single<ICSaveReplacementChoiceResponse>
}
