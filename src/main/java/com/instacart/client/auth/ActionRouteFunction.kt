/*
 * Adapts the action router into a plain function, so that invoking it routes the given action.
 */
package com.instacart.client.auth

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction

internal class ActionRouteFunction(
  private val router: ICActionRouter
) : (ICAction) -> Unit {
  override fun invoke(action: ICAction) {
    router.route(action)
  }
}
