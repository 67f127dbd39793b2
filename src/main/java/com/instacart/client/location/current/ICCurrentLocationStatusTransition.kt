/*
 * Turns each permission status into state: every status is stored and resets openedSettings, and
 * DENIED also drops a pending request.
 */
package com.instacart.client.location.current

import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ICCurrentLocationStatusTransition : Transition<ICCurrentLocationFormula.Input, ICCurrentLocationFormula.State, ICPermissionStatus> {
    /**
     * Example: after the dialog opened settings (openedSettings true), a RESTRICTED result leaves
     * showPermissionDialog false, and openedSettings resets so a following RESTRICTED event can
     * show the dialog again.
     */
    override fun TransitionContext<ICCurrentLocationFormula.Input, ICCurrentLocationFormula.State>.toResult(payload: ICPermissionStatus): Transition.Result<ICCurrentLocationFormula.State> = when (payload) {
        ICPermissionStatus.DENIED -> transition(state.copy(permissionStatus = payload, locationRequested = false, openedSettings = false))
        // Offer the settings dialog only if location was requested and settings haven't been opened yet
        ICPermissionStatus.RESTRICTED -> transition(state.copy(permissionStatus = payload, showPermissionDialog = state.locationRequested && !state.openedSettings, openedSettings = false))
        ICPermissionStatus.GRANTED -> transition(state.copy(permissionStatus = payload, openedSettings = false))
    }
}
