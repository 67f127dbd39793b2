/*
 * Wraps a parent router so that navigation to this container's own path is refused. Every other
 * action defers to the parent.
 */
package com.instacart.client.browse.containers

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToContainerData

class ICContainerPathBlockingActionRouter(
  private val parent: ICActionRouter,
  private val containerPath: String
) : ICActionRouter {

  override fun isSupported(action: ICAction): Boolean {
    val data = action.data
    // Uses exact string equality, so only the identical path string is blocked.
    return if (data is ICNavigateToContainerData && data.path == containerPath) {
      false
    } else {
      parent.isSupported(action)
    }
  }

  override fun route(action: ICAction) {
    // Because route re-checks isSupported, a blocked navigation is silently dropped.
    if (isSupported(action)) {
      parent.route(action)
    }
  }
}
