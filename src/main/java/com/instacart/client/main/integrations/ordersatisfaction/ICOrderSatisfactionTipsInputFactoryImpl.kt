/*
 * Builds the tips screen's input. onCloseFlow closes only this screen through the main router.
 * Continuing forwards the key, its payload and any toast message to the order-satisfaction router,
 * which opens the next remaining step or ends the flow.
 */
package com.instacart.client.main.integrations.ordersatisfaction

import com.instacart.client.main.ICMainRouter
import com.instacart.client.ordersatisfaction.tips.ICOrderSatisfactionTipsFormula
import com.instacart.client.ordersatisfaction.tips.ICOrderSatisfactionTipsInputFactory
import com.instacart.client.ordersatisfaction.tips.ICOrderSatisfactionTipsKey

internal class ICOrderSatisfactionTipsInputFactoryImpl(
    val mainRouter: ICMainRouter,
    val orSatRouter: ICOrderSatisfactionRouter
) : ICOrderSatisfactionTipsInputFactory {

    fun create(key: ICOrderSatisfactionTipsKey) = ICOrderSatisfactionTipsFormula.Input(
        deliveryId = key.payload.deliveryId,
        onCloseFlow = {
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
