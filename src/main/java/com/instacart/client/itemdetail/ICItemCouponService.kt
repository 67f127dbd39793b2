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
     * Emits only coupon clipping requests for this itemId, dropping every other request on the
     * shared server stream.
     */
    fun getClipCouponRequestStream(itemId: String): Observable<ICCouponClippingRequest> =
        server.requestStream().ofType(ICCouponClippingRequest::class.java)
            .filter { it.params.itemId == itemId }
}
