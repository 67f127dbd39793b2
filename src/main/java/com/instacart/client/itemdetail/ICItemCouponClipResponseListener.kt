/*
 * When a coupon-clip request succeeds, passes the returned item updates to the price event helper
 * on the main thread, together with the time the request was sent.
 */
package com.instacart.client.itemdetail

import com.instacart.client.api.items.price.ICCouponClippingResponse
import com.instacart.library.network.ILResponseListener

internal class ICItemCouponClipResponseListener(
    private val service: ICItemCouponService,
    private val timestamp: Long
) : ILResponseListener<ICCouponClippingResponse>() {
    override fun onResponseSuccess(response: ICCouponClippingResponse) {
        service.mainThreadExecutor.executeOnMainThread {
            service.priceEventHelper.onPriceChanged(response.itemUpdates, timestamp)
        }
    }
}
