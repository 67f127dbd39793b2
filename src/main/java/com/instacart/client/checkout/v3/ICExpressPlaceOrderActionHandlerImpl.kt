/*
 * Wraps every checkout/create_order payload the router meets in a new ICAction and publishes it on
 * placeOrderRelay, after first running the caller's block.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.checkout.v3.actions.ICCreateOrderData
import com.instacart.client.express.universaltrials.ICExpressPlaceOrderActionHandler
import com.jakewharton.rxrelay3.PublishRelay

class ICExpressPlaceOrderActionHandlerImpl : ICExpressPlaceOrderActionHandler {
    val placeOrderRelay = PublishRelay.create<ICAction>()

    override fun decorate(builder: ICActionRouter.Builder, block: () -> Unit) {
        // The block runs before the action is published, and a PublishRelay drops the action if
        // nothing is subscribed yet.
        builder.onData("checkout/create_order", ICCreateOrderData::class) { createOrder ->
            block()
            val action = ICAction("checkout/create_order", createOrder)
            placeOrderRelay.accept(action)
        }
    }
}
