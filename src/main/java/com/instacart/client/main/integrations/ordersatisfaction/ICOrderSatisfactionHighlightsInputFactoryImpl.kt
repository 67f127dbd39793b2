/*
 * Creates the highlights screen's input from its key. The delivery id and source come from the
 * key's payload. Closing removes this screen through the main router. Moving on hands the same key
 * and payload, plus the screen's optional toast message, to the order-satisfaction router.
 */
package com.instacart.client.main.integrations.ordersatisfaction

import com.instacart.client.main.ICMainRouter
import com.instacart.client.ordersatisfaction.highlights.ICOrderSatisfactionHighlightsFormula
import com.instacart.client.ordersatisfaction.highlights.ICOrderSatisfactionHighlightsInputFactory
import com.instacart.client.ordersatisfaction.highlights.ICOrderSatisfactionHighlightsKey

/**
 * mainRouter only closes this screen, while orSatRouter decides which screen comes next.
 */
internal class ICOrderSatisfactionHighlightsInputFactoryImpl(
    val mainRouter: ICMainRouter,
    val orSatRouter: ICOrderSatisfactionRouter
) : ICOrderSatisfactionHighlightsInputFactory {
    /**
     * Passes the key's own payload, whose flow already excludes this screen, so onNavigateToNextScreen never routes
     * back here.
     */
    fun create(key: ICOrderSatisfactionHighlightsKey) = ICOrderSatisfactionHighlightsFormula.Input(
        deliveryId = key.payload.deliveryId,
        source = key.payload.source,
        onClose = {
            mainRouter.close(key)
        },
        onNavigateToNextScreen = { toastMessage: String? ->
            orSatRouter.routeToNextScreen(
                currentScreenKey = key,
                payload = key.payload,
                toastMessage = toastMessage
            )
        }
    )
}
