/*
 * Sends the express subscription request through the API server and returns the response body.
 * Each successful body also emits Unit on userActivatedExpressRelay, so listeners learn that a
 * subscription was started. Nothing is emitted when the request fails or when the body is null.
 */
package com.instacart.client.express

import com.instacart.client.api.express.ICStartExpressSubscriptionUseCase
import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.express.modules.ICExpressSubscriptionResponse
import com.instacart.client.express.network.ICExpressV3Api
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException

class ICStartExpressSubscriptionUseCaseImpl(
    private val server: ICApiServer,
    private val objectMapper: ObjectMapper,
    private val analyticsService: ICAnalyticsInterface) : ICStartExpressSubscriptionUseCase {

    /**
     * A PublishRelay delivers only to current subscribers, so an observer that subscribes after a
     * subscription succeeds misses that emission.
     */
    val userActivatedExpressRelay = PublishRelay.create<Unit>()

    override fun subscribe(parameters: Map<String, Any>): Single<ICExpressSubscriptionResponse> {
        return server.createRequest(ICExpressV3Api::class) {
            subscribe(parameters)
        }.map { response ->
            val body = response.body() ?: throw HttpException(response)
            userActivatedExpressRelay.accept(Unit)
            body
        }
    }
}
