/*
 * Snapshot of logged-in state: configuration event and value, the launch flag and any pending
 * action.
 */
package com.instacart.client.loggedin

import com.instacart.client.api.action.ICAction
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.ICPendingAction
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

data class ICLoggedInState(
    val configurationEvent: UCT<ICLoggedInAppConfiguration>,
    val configuration: ICLoggedInAppConfiguration?,
    val showGlobalHomeOnLaunch: Boolean,
    val action: ICPendingAction<ICAction>?
) {
    /**
     * Default state is loading, with no configuration, no pending action and the global home flag
     * off.
     */
    constructor() : this(Type.Loading.UnitType, null, false, null)
}
