/*
 * Creates request-store nodes that send an item quantity change for an order and hand the
 * resulting order to the caller's success callback. Each node is tagged with the legacy item id
 * and built with the CANCEL_PREVIOUS policy. The caller passes in the debounce and the callbacks.
 */
package com.instacart.client.itemdetail

import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.store.ICEvent
import com.instacart.client.api.store.ICRequestStore
import com.instacart.client.api.store.ICRequestTypeNode
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.itemdetail.api.ICOrderResponse
import com.instacart.client.itemdetail.container.ICOrderStatusAddToOrderDataQty

class ICOrderItemUpdateNodeProvider(
    private val requestStore: ICRequestStore,
    private val sendRequestUseCase: ICSendRequestUseCase
) {
    /**
     * Debounce and onError may both be null and are passed to the store unchanged; onSuccess is
     * required.
     */
    fun createNode(
        legacyItemId: ICLegacyItemId,
        debounce: ICRequestStore.Debounce?,
        onSuccess: ((ICEvent<ICOrderStatusAddToOrderDataQty, ICOrder>) -> Unit),
        onError: ((ICEvent<ICOrderStatusAddToOrderDataQty, Throwable>) -> Unit)?
    ): ICRequestTypeNode<ICOrderStatusAddToOrderDataQty, ICOrder> {
        return requestStore.node(
            tag = "update item $legacyItemId",
            policy = ICRequestStore.Policy.CANCEL_PREVIOUS,
            debounce = debounce,
            onSuccess = onSuccess,
            onError = onError
        ) { dataQty: ICOrderStatusAddToOrderDataQty ->
            sendRequestUseCase.requestSingle(
                path = dataQty.data.path,
                body = dataQty.data.replaceQuantity(legacyItemId, dataQty.isAdd, dataQty.qty, dataQty.itemTrackingParams, dataQty.birthDate),
                encoding = dataQty.data.method,
                responseClass = ICOrderResponse::class.java
            ).map { resp -> resp.data }
        }
    }
}
