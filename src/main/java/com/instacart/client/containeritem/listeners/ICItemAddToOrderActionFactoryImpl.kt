/*
 * Implements the order-context handler factory by forwarding quantity changes to
 * ICOrderItemUpdateProcessor. The returned lambda acts only when the event carries an
 * order-success add-to-order interaction. It passes the caller's three callbacks straight through,
 * so the processor is what reports outcomes.
 */
package com.instacart.client.containeritem.listeners

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.items.interaction.interactions.ICOrderSuccessAddToOrderInteractionData
import com.instacart.client.browse.items.ICItemQuantityChanged
import com.instacart.client.itemdetail.ICOrderItemUpdateProcessor
import com.instacart.client.items.context.ICItemContext

class ICItemAddToOrderActionFactoryImpl(
    val useCase: ICOrderItemUpdateProcessor
): ICItemAddToOrderActionFactory {

    override fun create(
        itemContext: ICItemContext.Order,
        messageCallback: (String) -> Unit,
        successCallback: () -> Unit,
        actionCallback: (ICAction) -> Unit
    ): (ICItemQuantityChanged) -> Unit {
        return { itemQuantityChanged ->
            val interaction = itemQuantityChanged.interactions.find { interaction ->
                interaction.data is ICOrderSuccessAddToOrderInteractionData
            }?.data as? ICOrderSuccessAddToOrderInteractionData

            // Events without that interaction are dropped silently: no update is made and none of
            // the callbacks are invoked.
            if (interaction != null) {
                // isAdd maps to isSelected, and quantity and measure come from the new quantity
                // rather than from the amount of change.
                useCase.updateItem(
                    orderId = itemContext.orderId,
                    legacyItemId = itemQuantityChanged.legacyItemId,
                    itemTrackingParams = itemQuantityChanged.itemTrackingParams,
                    isSelected = itemQuantityChanged.isAdd,
                    quantity = itemQuantityChanged.quantityChange.newQuantity.value,
                    measure = itemQuantityChanged.quantityChange.newQuantity.measure,
                    data = interaction,
                    onMessage = messageCallback,
                    onSuccess = successCallback,
                    onAction = actionCallback,
                )
            }
        }
    }
}
