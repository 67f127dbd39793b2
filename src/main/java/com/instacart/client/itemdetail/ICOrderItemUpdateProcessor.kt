/*
 * Sends add-to-order or remove-from-order changes for one item and reports the outcome through the
 * caller's callbacks. updateItem wraps the input in an ICOrderStatusAddToOrderDataQty and sends it
 * through a request node built with a 1000 ms debounce. It also records the requested quantity in
 * the order's item quantity cache. The success and failure handlers both clear that cache entry
 * again. On success the returned order is stored in the order repo; on failure the server's
 * triggered action, or else an error message, is passed back. Only the node for the most recent
 * item id is kept between calls.
 */
package com.instacart.client.itemdetail

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.error.extractTriggeredAction
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.interaction.interactions.ICOrderSuccessAddToOrderInteractionData
import com.instacart.client.api.items.quantity.ICQtyMeasure
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.store.ICRequestStore
import com.instacart.client.api.store.ICRequestTypeNode
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.itemdetail.container.ICOrderStatusAddToOrderDataQty
import com.instacart.client.items.order.ICOrderItemUpdateService
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.starmarket.R
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class ICOrderItemUpdateProcessor(
    private val nodeProvider: ICOrderItemUpdateNodeProvider,
    private val resources: ICResourceLocator,
    private val orderUpdateService: ICOrderItemUpdateService,
    private val orderRepo: ICOrderV2Repo
) {

    /**
     * Node for the last item id only. Repeated updates to the same item reuse one debounced node,
     * and an update for another item replaces it; for example, updates to A, A, then B leave only
     * B's node cached.
     */
    private var nodeCache: Pair<ICLegacyItemId, ICRequestTypeNode<ICOrderStatusAddToOrderDataQty, ICOrder>>? = null

    fun updateItem(
        orderId: String,
        legacyItemId: ICLegacyItemId,
        itemTrackingParams: ICTrackingParams,
        isSelected: Boolean,
        quantity: BigDecimal,
        measure: ICQtyMeasure?,
        data: ICOrderSuccessAddToOrderInteractionData?,
        onMessage: (String) -> Unit,
        onSuccess: () -> Unit,
        onAction: (ICAction) -> Unit
    ) {
        // With no interaction data the method returns here, so nothing is sent and the quantity
        // cache is left unchanged.
        val addToOrderDataQty = ICOrderStatusAddToOrderDataQty(
            data = data ?: return,
            legacyItemId = legacyItemId,
            qty = quantity,
            isAdd = isSelected,
            itemTrackingParams = itemTrackingParams
        )
        val requestNode = (nodeCache?.takeIf { it.first == legacyItemId }?.second ?: nodeProvider
            .createNode(legacyItemId, ICRequestStore.Debounce(1000, TimeUnit.MILLISECONDS), {
                // The handlers are built along with the node, so a reused node keeps the
                // onMessage, onSuccess and orderId captured by the call that created it.
                updateOrder(it.response, legacyItemId)
                // Status message of the delivery containing the item, shown as a warning when present
                val warning: CharSequence = if (legacyItemId.isNotEmpty()) {
                    // Looks up the delivery holding this item in the returned order. A missing
                    // delivery or message leaves the warning empty.
                    it.response
                        .findOrderDeliveryByLegacyItemId(legacyItemId)
                        ?.orderStatusMessage
                        ?.message ?: ""
                } else {
                    ""
                }
                // An empty warning picks the plain success string; otherwise the warning is
                // formatted into the success-with-warning string.
                onMessage(
                    if (warning.isEmpty()) {
                        resources.getString(R.string.ic__update_order_in_progress_success)
                    } else {
                        resources.getString(
                            R.string.ic__update_order_in_progress_success_with_warning,
                            warning
                        )
                    }
                )
                onSuccess()
            }, {
                // The failure string is only the fallback for when the response carries no error
                // message of its own.
                val errorStatus = it.response.errorMessage(resources.getString(R.string.ic__update_order_in_progress_failure))
                // Clears the quantity recorded by updateItem, so the failed quantity is no longer
                // held locally.
                orderUpdateService.removeItemQuantityCache(orderId, it.request.data.legacyItemId)
                val action = it.response.extractTriggeredAction()
                // A triggered action from the server takes precedence, and the error message is
                // then not shown.
                if (action != null) {
                    onAction(action)
                } else {
                    onMessage(errorStatus)
                }
            }).also { nodeCache = legacyItemId to it }
        )
        requestNode.send(addToOrderDataQty)
        // Records the requested quantity and measure after sending. The entry stays until a
        // success or failure handler removes it.
        orderUpdateService.updateItemQuantityCache(orderId, legacyItemId, quantity, measure)
    }

    /**
     * Clears the cache entry under the returned order's id, then stores that order in the repo.
     */
    fun updateOrder(order: ICOrder, legacyItemId: ICLegacyItemId) {
        orderUpdateService.removeItemQuantityCache(order.id, legacyItemId)
        orderRepo.updateOrder(order)
    }
}
