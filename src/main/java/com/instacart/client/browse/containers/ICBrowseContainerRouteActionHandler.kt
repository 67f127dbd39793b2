/*
 * Routes every action through the input's action router. When the action data is collection
 * navigation, it first sends an exit event with false.
 */
package com.instacart.client.browse.containers

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToCollectionData

internal class ICBrowseContainerRouteActionHandler(
  private val input: ICBrowseContainerFormula.Input
) : (ICAction) -> Unit {
  override fun invoke(action: ICAction) {
    if (action.data is ICNavigateToCollectionData) {
      input.onExit(ICBrowseContainerExitEvent(false))
    }
    input.actionRouter.route(action)
  }
}
