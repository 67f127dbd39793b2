/*
 * Casts a successful response to ICSaveOrderResponse and passes its order to
 * ICOrderService.updateOrder. Unlike the cancel listener, it does not call the base
 * onResponseSuccess.
 */
package com.instacart.client.browse.orders

import com.instacart.client.api.v2.ICSaveOrderResponse
import com.instacart.library.network.ILBaseResponse
import com.instacart.library.network.ILResponseListener

private class ICOrderServiceSaveListener(private val orderService: ICOrderService) : ILResponseListener<ILBaseResponse<*>>() {
    override fun onResponseSuccess(response: ILBaseResponse<*>) {
        response as ICSaveOrderResponse
        orderService.updateOrder(response.data)
    }
}
