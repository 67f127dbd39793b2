/*
 * Retrofit endpoints for subscriptions: the PUT updates one subscription by its id, and the POST
 * creates one. Both send a free-form map as the body.
 */
package com.instacart.client.express.network

import com.instacart.client.api.express.modules.ICExpressSubscriptionResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Stops Kotlin from emitting wildcard types such as Map<String, ? extends Object> in the
 * signatures Retrofit reads.
 */
@JvmSuppressWildcards
interface ICExpressV3Api {
    @PUT("/v3/subscriptions/{id}")
    fun updateMembership(
        @Path("id") subscriptionId: String,
        @Body parameters: Map<String, Any?>
    ): Single<ICUpdateMembershipResponse>

    @POST("/v3/subscriptions")
    fun subscribe(
        @Body parameters: Map<String, Any?>
    ): Single<Response<ICExpressSubscriptionResponse>>
}
