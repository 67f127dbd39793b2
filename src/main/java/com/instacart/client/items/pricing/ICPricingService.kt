/*
 * Fetches fresh prices for a list of item ids and reports the outcome through the pricing helper.
 * Unless the in-progress check on the server reports a match, it records an invalidated event for
 * each id, then sends a fetch request. The request's listener reports back on the main thread:
 * success passes the returned item updates to onPriceChanged, and failure records a failure event
 * for each requested id. The invalidation and both outcomes reuse one timestamp taken before the
 * request is sent.
 */
package com.instacart.client.items.pricing

import com.instacart.client.api.items.price.ICFetchItemUpdatesRequest
import com.instacart.client.api.items.price.ICFetchItemUpdatesResponse
import com.instacart.client.core.ICMainThreadExecutor
import com.instacart.library.network.ILResponseListener

class ICPricingService(
   private val mainThreadExecutor: ICMainThreadExecutor,
   private val apiService: ICPricingApiService,
   val pricingHelper: ICPriceEventHelper
) {
    fun fetchPrice(itemIdsV3: List<String>) {
        val params = ICFetchItemUpdatesRequest.Params(itemIdsV3)
        // When the check counts above zero, the call returns before any event is recorded or any
        // request is built.
        if (apiService.server.count(apiService.isRequestInProgress(params)) > 0) {
            return
        }
        // Captured once and closed over by both listener callbacks, so the invalidation, success
        // and failure for one call all carry the same time.
        val requestTimestamp = System.currentTimeMillis()
        itemIdsV3.forEach { itemId ->
            pricingHelper.updateLastEvent(
                ICItemPriceInvalidatedEvent(
                    itemIdV3 = itemId,
                    timestamp = requestTimestamp
                )
            )
        }

        val responseListener = object : ILResponseListener<ICFetchItemUpdatesResponse>() {
            override fun onResponseSuccess(response: ICFetchItemUpdatesResponse) {
                val priceResponse = response as ICFetchItemUpdatesResponse
                // The callback hands off to the main thread before touching the helper, so helper
                // updates from responses happen there.
                mainThreadExecutor.executeOnMainThread {
                    pricingHelper.onPriceChanged(priceResponse.itemUpdates, requestTimestamp)
                }
            }

            override fun onResponseFailure(response: ICFetchItemUpdatesResponse) {
                (response as ICFetchItemUpdatesResponse)
                mainThreadExecutor.executeOnMainThread {
                    // Uses the ids captured from the call rather than anything in the response, so
                    // every requested id gets a failure event.
                    itemIdsV3.forEach { itemId ->
                        pricingHelper.updateLastEvent(
                            ICItemPriceUpdateFailureEvent(
                                itemIdV3 = itemId,
                                timestamp = requestTimestamp
                            )
                        )
                    }
                }
            }
        }

        // The listener is attached inside apply before execute() is called on the same request.
        ICFetchItemUpdatesRequest(
            params,
            apiService.server
        ).apply {
            addResponseListener(responseListener)
        }.execute()
    }
}
