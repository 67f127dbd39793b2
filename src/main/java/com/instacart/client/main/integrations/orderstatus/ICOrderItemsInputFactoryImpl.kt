/*
 * Turns an order items key into the order items formula input by copying its order and delivery
 * ids and routing close back through the main router.
 */
package com.instacart.client.main.integrations.orderstatus

import com.instacart.client.main.ICMainRouter
import com.instacart.client.orderstatus.items.ICOrderItemsFormula
import com.instacart.client.orderstatus.items.ICOrderItemsInputFactory
import com.instacart.client.orderstatus.items.ICOrderItemsKey

class ICOrderItemsInputFactoryImpl(
    private val router: ICMainRouter
) : ICOrderItemsInputFactory {

    fun create(key: ICOrderItemsKey): ICOrderItemsFormula.Input {
        // The onClose lambda captures the key and passes it to router.close each time it runs.
        return ICOrderItemsFormula.Input(
            orderId = key.orderId,
            deliveryId = key.deliveryId,
            onClose = {
                router.close(key)
            }
        )
    }
}
