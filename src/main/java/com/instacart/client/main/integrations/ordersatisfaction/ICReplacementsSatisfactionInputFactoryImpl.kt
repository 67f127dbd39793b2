/*
 * Builds the replacements screen's input, exposing the delivery id and source from the key's
 * payload. Continuation is routed through the order-satisfaction router, with this key as the
 * screen to close.
 */
package com.instacart.client.main.integrations.ordersatisfaction

import com.instacart.client.ordersatisfaction.replacements.ICReplacementsSatisfactionFormula
import com.instacart.client.ordersatisfaction.replacements.ICReplacementsSatisfactionInputFactory
import com.instacart.client.ordersatisfaction.replacements.ICReplacementsSatisfactionKey

/**
 * This input has no close callback, and its toast message is a non-null String. routeToNextScreen
 * still skips the toast when the message is blank.
 */
internal class ICReplacementsSatisfactionInputFactoryImpl(
    val orSatRouter: ICOrderSatisfactionRouter
) : ICReplacementsSatisfactionInputFactory {
    /**
     * onNavigateToNextScreen continues with the key's payload, whose flow already excludes this screen.
     */
    override fun create(key: ICReplacementsSatisfactionKey) = ICReplacementsSatisfactionFormula.Input(
        deliveryId = key.payload.deliveryId,
        source = key.payload.source,
        onNavigateToNextScreen = { toastMessage: String ->
            orSatRouter.routeToNextScreen(
                currentScreenKey = key,
                payload = key.payload,
                toastMessage = toastMessage
            )
        }
    )
}
