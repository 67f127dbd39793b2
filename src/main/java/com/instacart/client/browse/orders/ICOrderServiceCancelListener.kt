/*
 * Handles a successful cancel response: it calls the base handler, records the cancellation for
 * orderUuid, and hands the response's order to ICOrderService.updateOrder.
 */
package com.instacart.client.browse.orders

import com.instacart.client.api.v2.ICCancelOrderResponse
import com.instacart.library.network.ILBaseResponse
import com.instacart.library.network.ILResponseListener

private class ICOrderServiceCancelListener(
    private val orderService: ICOrderService,
    private val orderUuid: String
) : ILResponseListener<ILBaseResponse<*>>() {
    override fun onResponseSuccess(response: ILBaseResponse<*>) {
        super.onResponseSuccess(response)
        // If the response is not an ICCancelOrderResponse, the cast throws ClassCastException
        // before analytics run.
        response as ICCancelOrderResponse
        orderService.mAnalyticsService.trackCancelOrder(orderUuid)
        orderService.updateOrder(response.data)
    }
}
