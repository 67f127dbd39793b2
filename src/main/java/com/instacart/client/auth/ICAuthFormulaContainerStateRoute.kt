/*
 * Wraps the action router as a plain function, so sections can route any action without holding
 * the router.
 */
package com.instacart.client.auth

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction

internal class ICAuthFormulaContainerStateRoute(
    private val actionRouter: ICActionRouter
) : (ICAction) -> Unit {
    override fun invoke(it: ICAction) {
        actionRouter.route(it)
    }
}
