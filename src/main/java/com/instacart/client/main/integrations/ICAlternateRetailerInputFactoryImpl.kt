/*
 * Builds the alternate retailer screen's input, passing the key's container path and the router's
 * action router through. Its close callback can carry a follow-up action.
 */
package com.instacart.client.main.integrations

import com.instacart.client.alternateretailer.ICAlternateRetailerFormula
import com.instacart.client.api.action.ICAction
import com.instacart.client.alternateretailer.ICAlternateRetailerInputFactory
import com.instacart.client.alternateretailer.ICAlternateRetailerKey
import com.instacart.client.main.ICMainRouter

class ICAlternateRetailerInputFactoryImpl(
    private val router: ICMainRouter
) : ICAlternateRetailerInputFactory {
    override fun create(key: ICAlternateRetailerKey): ICAlternateRetailerFormula.Input {
        return ICAlternateRetailerFormula.Input(
            containerPath = key.containerPath,
            actionRouter = router.actionRouter,
            close = { action: ICAction? ->
                router.close(key)
                if (action != null) {
                    // The screen is always closed first, and only a non-null action is routed
                    // afterwards, so a null result just dismisses the screen.
                    router.actionRouter.route(action)
                }
            }
        )
    }
}
