/*
 * Sends coupon-clip requests for an item and lets callers watch those requests. The response
 * listener uses this service's priceEventHelper and mainThreadExecutor to post the price updates
 * back.
 */
package com.instacart.client.itemdetail

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.items.price.ICCouponClippingRequest
import com.instacart.client.core.ICMainThreadExecutor
import com.instacart.client.items.pricing.ICPriceEventHelper
import io.reactivex.rxjava3.core.Observable

class ICItemCouponService(
    val server: ICInstacartApiServer,
    val priceEventHelper: ICPriceEventHelper,
    val mainThreadExecutor: ICMainThreadExecutor
) {
    /**
     * Filters the server's shared request stream down to clipping requests for this item id; it
     * emits the requests themselves, not their responses.
     */
    fun getClipCouponRequestStream(itemId: String): Observable<ICCouponClippingRequest> =
        server.requestStream().ofType(ICCouponClippingRequest::class.java)
            .filter { it.params.itemId == itemId }

    /**
     * Clips the item's coupon; the price updates of a successful answer reach the price event helper.
     */
    fun sendClipCouponRequest(itemId: String) {
        val request = ICCouponClippingRequest(ICCouponClippingRequest.Params(itemId), server)
        // The timestamp is captured before execute, so it records when the request was sent, not
        // when the answer arrived.
        request.addResponseListener(ICItemCouponClipResponseListener(this, System.currentTimeMillis()))
        request.execute()
    }
}
