/*
 * Connects the thumbs screen's input to the app. Confetti and toasts go to the main effect relay,
 * and closing removes this screen through the main router. Continuing passes the formula's payload
 * to the order-satisfaction router, with this key as the screen to close.
 */
package com.instacart.client.main.integrations.ordersatisfaction

import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowPayload
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsFormula
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsInputFactory
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsKey
import com.instacart.design.organisms.Toast

/**
 * Unlike the other screens, thumbs hands back a full payload to onNavigateToNextScreen, so the flow it starts comes
 * from the formula, not from the key.
 */
internal class ICOrderSatisfactionThumbsInputFactoryImpl(
    val mainRouter: ICMainRouter,
    val effectRelay: ICMainEffectRelay,
    val orSatRouter: ICOrderSatisfactionRouter,
) : ICOrderSatisfactionThumbsInputFactory {
    /**
     * The delivery id, order id and source come straight from the key. No toast message is
     * forwarded on continue, so routeToNextScreen uses its null default and shows none.
     */
    fun create(key: ICOrderSatisfactionThumbsKey): ICOrderSatisfactionThumbsFormula.Input {
        return ICOrderSatisfactionThumbsFormula.Input(
            deliveryId = key.deliveryId,
            orderId = key.orderId,
            source = key.source,
            onThrowConfetti = effectRelay::throwConfetti,
            onCloseScreen = {
                mainRouter.close(key)
            },
            onShowToast = { toast: Toast -> effectRelay.showToast(toast) },
            onNavigateToNextScreen = { next: ICOrderSatisfactionFlowPayload ->
                orSatRouter.routeToNextScreen(
                    currentScreenKey = key,
                    payload = next,
                )
            }
        )
    }
}
