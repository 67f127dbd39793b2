/*
 * Builds the renderer that performs a pending navigation action on the main activity. A null
 * action, or one with no routes, does nothing, and its onHandled callback is not called. A
 * deeplink on the action is only logged.
 */
package com.instacart.client.main.navigation

import com.instacart.client.ICMainActivity
import com.instacart.client.core.ICPendingAction
import com.instacart.client.logging.ICLog
import com.instacart.client.main.ICAppRoute
import com.instacart.formula.Renderer

class ICNavigationActionRendererFactory {

    fun createRenderer(
        view: ICMainActivity,
        navigateToRoute: (ICAppRoute) -> Unit,
    ): Renderer<ICPendingAction<ICNavigationAction>?> {
        return Renderer<ICPendingAction<ICNavigationAction>?> { action ->
            if (action != null) {
                val deeplink = action.actionData.deeplink
                if (deeplink != null) {
                    ICLog.d("Handling pending deeplink: " + deeplink)
                }
                val routes = action.actionData.routes
                if (routes.isNotEmpty()) {
                    // Let pending fragment transactions finish before navigating
                    view.supportFragmentManager.executePendingTransactions()
                    routes.forEach { navigateToRoute(it) }
                    action.onHandled()
                }
            }
        }
    }
}
