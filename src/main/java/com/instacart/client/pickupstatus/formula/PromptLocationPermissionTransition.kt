/*
 * Records an incoming location-permission prompt request in state so the prompt can be shown;
 * PermissionResultTransition clears promptForPermissionData again once a result arrives.
 */
package com.instacart.client.pickupstatus.formula

import com.instacart.client.api.action.ICPromptForLocationPermissionData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object PromptLocationPermissionTransition :
    Transition<ICPickupStatusFormula.Input, ICPickupStatusFormula.State, ICPromptForLocationPermissionData> {
    override fun TransitionContext<ICPickupStatusFormula.Input, ICPickupStatusFormula.State>.toResult(
        output: ICPromptForLocationPermissionData
    ): Transition.Result<ICPickupStatusFormula.State> {
        // Any earlier pending prompt data is replaced, not queued.
        return state.let { state ->
            transition(
                state.copy(
                    promptForPermissionData = output
                )
            )
        }
    }
}
