/*
 * Combines two routers so that whichever supports an action first handles it. If both support the
 * same action, the first router wins. isSupported is true if either router supports the action. An
 * action neither supports is logged as an error and dropped.
 */
package com.instacart.client.actions.internal

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.logging.ICLog

/**
 * Route to the first router that supports the action
 */
class ICInOrderActionRouter(
    private val firstRouter: ICActionRouter,
    private val secondRouter: ICActionRouter
) : ICActionRouter {

  override fun isSupported(action: ICAction): Boolean {
    return firstRouter.isSupported(action) || secondRouter.isSupported(action)
  }

  override fun route(action: ICAction) {
    if (firstRouter.isSupported(action)) {
      firstRouter.route(action)

    } else if (secondRouter.isSupported(action)) {
      secondRouter.route(action)

    } else {
      ICLog.e("please call isSupported before calling this method: $action")
    }
  }
}
