/*
 * Wraps a parent router and intercepts container navigation whose path has a root_term query
 * parameter. Such navigation is reported to the event consumer as a container replacement instead
 * of being routed.
 */
package com.instacart.client.browse.containers

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.library.network.toHttpUrlIgnoringHost
import com.instacart.library.util.isNotNullOrBlank

class ICContainerReplacingActionRouter(
  private val parent: ICActionRouter,
  private val eventConsumer: ICBrowseContainerViewEventRelay.Consumer
) : ICActionRouter {

  /**
   * Support is not narrowed here; interception happens only in route.
   */
  override fun isSupported(action: ICAction): Boolean = parent.isSupported(action)

  override fun route(action: ICAction) {
    val data = action.data
    // Navigation with a "root_term" query replaces the current container instead of routing further.
    if (data !is ICNavigateToContainerData || !data.path.toHttpUrlIgnoringHost()?.queryParameter("root_term").isNotNullOrBlank().also {
      // The replacement callback fires only when the check is true, and that same result then
      // skips parent.route.
      if (it) eventConsumer.onContainerReplaced(data.container)
    }) {
      parent.route(action)
    }
  }
}
