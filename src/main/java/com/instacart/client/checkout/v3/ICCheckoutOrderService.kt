/*
 * Sends checkout order updates and order creation requests through the checkout API and turns
 * create-order replies into navigation results. updateOrder sends one update per distinct module
 * resource path, pushes each reply into the relay and swallows failures. createOrder parses the
 * raw body itself, keeping its text for error messages, then handleCreateOrderResponse either
 * polls again after a server-given delay or maps the returned action into a CreationResponse.
 * shouldUseAutoSaveReducer is shared with the two filter classes, which split state changes
 * between the auto-save path and the plain update path.
 */
package com.instacart.client.checkout.v3

import android.content.Context
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.ICAppInfo
import com.instacart.client.ICDeviceInfo
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.action.ICAsyncActionData
import com.instacart.client.api.action.ICNavigateToCheckoutModel
import com.instacart.client.api.action.ICNavigateToOrderModel
import com.instacart.client.api.action.triggered.data.ICNavigateToSkeletonContainerData
import com.instacart.client.api.checkout.v3.ICCheckoutV3Api
import com.instacart.client.api.checkout.v3.actions.ICCreateOrderData
import com.instacart.client.api.checkout.v3.actions.ICNavigateToOrderData
import com.instacart.client.api.checkout.v3.response.ICCreateOrderResponse
import com.instacart.client.api.containers.ICSkeletonContainer
import com.instacart.client.api.meta.ICBaseMetaResponse
import com.instacart.client.api.meta.ICV3Meta
import com.instacart.client.api.meta.ICV3MetaResponse
import com.instacart.client.api.network.ICLogThrowableAction
import com.instacart.client.logging.ICLog
import com.instacart.client.referrer.ICReferrerService
import com.instacart.library.network.ILRetrofitConfiguration
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import java.util.concurrent.TimeUnit

class ICCheckoutOrderService(
    private val context: Context,
    private val apiServer: ICApiServer,
    private val configuration: ILRetrofitConfiguration,
    private val referrerService: ICReferrerService,
    private val appInfo: ICAppInfo,
    private val deviceInfo: ICDeviceInfo,
    private val analyticsService: ICCheckoutAnalyticsService,
    private val objectMapper: ObjectMapper,
    private val relay: ICCheckoutV3Relay
) {
    /**
     * Navigation outcomes of a create-order reply that was understood.
     */
    sealed class CreationResponse {
        /**
         * isCheckout is true only when the reply's action data is a checkout model.
         */
        data class NavigateToContainer(
            val data: ICSkeletonContainer,
            val isCheckout: Boolean
        ) : CreationResponse()

        data class NavigateToOrder(val data: ICNavigateToOrderModel) : CreationResponse()
    }

    /**
     * This makes sure that we always enable the autoSaveReducer and update the order when the user
     * selects a gift option.
     */
    internal fun shouldUseAutoSaveReducer(latest: ICCheckoutState?, current: ICCheckoutState): Boolean {
        // Compares the first Gift row of the previous and current states with equals, so a null
        // previous state counts as changed whenever the current state has a Gift row.
        val changedGiftStep = latest?.rows?.firstOrNull { it is ICCheckoutStep.Gift } !=
            current.rows.firstOrNull { it is ICCheckoutStep.Gift }

        // Example: the Gift row changed and its module has autoSaveEnabled true gives true;
        // changed with the flag false or null gives false; unchanged always gives false.
        return if (changedGiftStep) {
            val gift = current.rows.firstOrNull { it is ICCheckoutStep.Gift } as ICCheckoutStep.Gift?
            gift?.module?.autoSaveEnabled == true
        } else {
            false
        }
    }

    fun updateOrder(state: ICCheckoutState): Completable {
        // Only step rows contribute a resourcePath, and the ArraySet drops duplicates, so two
        // steps sharing a path cause one request; with no paths the merge completes at once.
        return state.rows
            .mapNotNull { if (it is ICCheckoutStep<*, *>) it.module.resourcePath else null }
            .toCollection(ArraySet<String>())
            .map { url ->
                val creationUrl = configuration.baseUrl + url
                val orderAttributes = state.orderAttributes
                apiServer.createRequest(ICCheckoutV3Api::class) {
                    updateOrder(creationUrl, orderAttributes)
                }
                    .doOnSuccess { relay.accept(it) }
                    .doOnError(ICLogThrowableAction("Failed to UPDATE order."))
                    .onErrorResumeWith(Single.just(ICBaseMetaResponse(meta = ICV3Meta.EMPTY)))
                    .ignoreElement()
            }
            .let { Completable.merge(it) }
    }

    fun createOrder(orderAttributes: ArrayMap<String, Any>, data: ICCreateOrderData): Observable<CreationResponse> {
        // The body is mapped to a wrapper holding both the parsed response and its raw text, which
        // the unrecognized-response error reports.
        return apiServer.createRequest(ICCheckoutV3Api::class) {
            createOrder(data.actionPath, orderAttributes)
                .map { deserializeCreateOrderResponseBody(it) }
        }
            .doOnSuccess(relay)
            .doOnError {
                ICLog.e(it, "Failed to CREATE order.")
                val parameters = analyticsService.buildParams(data.trackingParams).all
                val eventName = analyticsService.buildEventName("placed_order_error", parameters)
                analyticsService.analyticsService.track(eventName, parameters)
            }
            .flatMapObservable { handleCreateOrderResponse(it) }
    }

    private fun handleCreateOrderResponse(wrappedResponse: ICWrappedCreateOrderResponse): Observable<CreationResponse> {
        val response = wrappedResponse.response
        val responseString = wrappedResponse.responseString
        val meta = response.meta
        val metaData = meta?.triggeredAction?.data
        val action = response.action
        val actionData = action?.data
        val actionType = action?.type
        // Branch order matters: an async triggered action in meta wins over any action in the
        // body, and the checkout model is tested before the order types.
        return when {
            // Each poll re-enters this method, so polling repeats for as long as the server keeps
            // returning async data; a failed poll ends the stream with that error.
            metaData is ICAsyncActionData -> {
                // The order is still being created: ask again after the requested delay.
                Observable
                    .timer(metaData.delaySeconds.toLong(), TimeUnit.SECONDS)
                    .switchMap {
                        apiServer
                            .createRequest(ICCheckoutV3Api::class) {
                                checkIfOrderCreated(configuration.baseUrl + metaData.path)
                                    .map { deserializeCreateOrderResponseBody(it) }
                            }
                            .flatMapObservable { handleCreateOrderResponse(it) }
                    }
            }
            actionData is ICNavigateToCheckoutModel -> {
                // A missing container throws here, ending the stream with an error.
                Observable.just(CreationResponse.NavigateToContainer(actionData.container!!, isCheckout = true))
            }
            actionData is ICNavigateToOrderData -> {
                Observable.just(CreationResponse.NavigateToContainer(actionData.container!!, isCheckout = false))
            }
            actionData is ICNavigateToOrderModel -> {
                Observable.just(CreationResponse.NavigateToOrder(actionData))
            }
            // Skeleton container data is accepted only for the pickup onboarding action type;
            // other types fall through to the error branch.
            actionData is ICNavigateToSkeletonContainerData && actionType == "navigate_to_pickup_onboarding" -> {
                Observable.just(CreationResponse.NavigateToContainer(actionData.container, isCheckout = false))
            }
            else ->
                Observable.error(IllegalStateException("Unrecognized response body: $responseString"))
        }
    }

    private fun deserializeCreateOrderResponseBody(body: ResponseBody): ICWrappedCreateOrderResponse {
        // The body can be read only once, so its text is kept both for parsing and for error
        // messages.
        val responseString = body.string()
        try {
            val response = objectMapper.readValue(responseString, ICCreateOrderResponse::class.java)
            return ICWrappedCreateOrderResponse(response, responseString)
        } catch (e: Exception) {
            // Any parsing failure becomes an IllegalStateException carrying the raw body text and
            // the original cause.
            throw IllegalStateException("Invalid response body: $responseString", e)
        }
    }

    /**
     * Pairs the parsed response with its raw text and exposes the parsed meta through
     * ICV3MetaResponse.
     */
    private data class ICWrappedCreateOrderResponse(
        val response: ICCreateOrderResponse,
        val responseString: String
    ) : ICV3MetaResponse {
        override val meta = response.meta
    }
}
