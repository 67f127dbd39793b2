/*
 * Wraps an action router as a plain function, so each action passed in is routed.
 */
package com.instacart.client.express.containers

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction

private class LoyaltyActionRouteFunction(private val router: ICActionRouter) : (ICAction) -> Unit {
    override fun invoke(event: ICAction) {
        router.route(event)
    }
}
