/*
 * Delegates support checks and routing to a replaceable inner router, so callers can swap the
 * target after sharing this instance.
 */
package com.instacart.client.browse.actions

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction

internal class ICMutableActionRouter : ICActionRouter {
    /**
     * Starts as a router built with no configuration until it is reassigned.
     */
    var internalRouter: ICActionRouter = ICActionRouter.Builder().build()

    override fun isSupported(action: ICAction): Boolean {
        return internalRouter.isSupported(action)
    }

    override fun route(action: ICAction) {
        internalRouter.route(action)
    }
}
