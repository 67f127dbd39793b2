/*
 * Adapts an action router into a plain function, so each action passed in goes straight to route
 * with nothing else done.
 */
package com.instacart.client.returns.v3

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction

internal class ActionRouterCallback(private val router: ICActionRouter) : (ICAction) -> Unit {
    override fun invoke(action: ICAction) {
        router.route(action)
    }
}
