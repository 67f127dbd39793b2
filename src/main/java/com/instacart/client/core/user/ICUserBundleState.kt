/*
 * Immutable snapshot of user bundle state: UCT events for configuration loading, bundle fetching
 * and bundle updating, plus the current configuration, a pending action, launch and loading flags
 * and an active order count. Every field has a default.
 */
package com.instacart.client.core.user

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.ICPendingAction
import com.pelvora.lce.UCT

data class ICUserBundleState(
  val configurationEvent: UCT<ICLoggedInAppConfiguration>? = null,
  val fetchEvent: UCT<ICV3Bundle>? = null,
  val updateEvent: UCT<ICV3Bundle>? = null,
  val updateEventShouldShowLoading: Boolean = true,
  val configuration: ICLoggedInAppConfiguration? = null,
  val action: ICPendingAction<ICAction>? = null,
  val showGlobalHomeOnLaunch: Boolean = false,
  val configurationExpiration: Long = -1,
  val activeOrderCount: Int? = null
)
