package com.instacart.client.containers

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.analytics.ICModuleActionAnalyticsStrategy

/**
 * Makes the action router of a module: each routed action is first reported as a click of that
 * module (as [analyticsStrategy] says), then handed to [actionRouter].
 */
class ICModuleActionRouterFactory(
    val actionRouter: ICActionRouter,
    val analyticsService: ICContainerAnalyticsService,
    val analyticsStrategy: ICModuleActionAnalyticsStrategy = ICModuleActionAnalyticsStrategy.Default()
) {
    fun createRouter(module: ICComputedModule<*>): ICActionRouter {
        return object : ICActionRouter {
            override fun route(action: ICAction) {
                analyticsService.trackClickActionWithStrategy(module, action, analyticsStrategy)
                actionRouter.route(action)
            }

            override fun isSupported(action: ICAction): Boolean = actionRouter.isSupported(action)
        }
    }
}
