/*
 * Builds one ICBannerCardController per module, pairing the shared analytics service and the
 * module's analytics params with an action router made for that module.
 */
package com.instacart.client.modules.cards

import com.google.firebase.firestore.local.QueryResult
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory

class ICCardControllerFactory(
    val actionHandlerFactory: ICModuleActionRouterFactory,
    val analyticsService: ICAnalyticsInterface
) {
  /**
   * Each section provider calls this once per createType, so every module gets its own controller
   * and router.
   */
  fun create(module: ICComputedModule<*>): ICBannerCardController {
    return ICBannerCardController(
        QueryResult(analyticsService, module.analytics.params),
        actionRouter = actionHandlerFactory.createRouter(module))
  }
}
