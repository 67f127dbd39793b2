package com.instacart.client.express.universaltrials

import com.instacart.client.actions.ICActionRouter

/**
 * An interface for placing an order.
 */
interface ICExpressPlaceOrderActionHandler {

    /**
     * Adds this handler's order-placing behaviour to the given router builder; onComplete is the
     * hook for when the order finishes.
     */
    fun decorate(builder: ICActionRouter.Builder, onComplete: () -> Unit)
}
