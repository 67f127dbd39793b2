/*
 * Builds a coupon-clipping call for one item through the price API, tagged with source android,
 * and runs it through the shared network request base.
 */
package com.instacart.client.api.items.price

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.network.ICRxNetworkRequest
import com.instacart.client.core.rx.ICRxOldInstrumentationUtil

class ICCouponClippingRequest(
    val params: Params,
    val server: ICInstacartApiServer
) : ICRxNetworkRequest<ICCouponClippingResponse>() {

    override fun execute() {
        val observable = ICRxOldInstrumentationUtil.oldInstrumentation(
            server.apiFactory(ICPriceApi::class.java)
                .couponClipping(params.itemId, mapOf("source" to "android"))
        )
        // The observable is registered first so that super.execute() works with this call.
        setObservable(server, observable)
        super.execute()
    }

    data class Params(val itemId: String)
}
