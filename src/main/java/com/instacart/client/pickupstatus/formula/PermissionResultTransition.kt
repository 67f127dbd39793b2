package com.instacart.client.pickupstatus.formula

import com.instacart.client.api.action.ICPromptForLocationPermissionData
import com.instacart.client.permission.ICRequestPermissionResult
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Transitions the state based on the [ICRequestPermissionResult] of a location permission prompt.
 */
internal class PermissionResultTransition(
    private val data: ICPromptForLocationPermissionData,
    private val formula: ICPickupStatusFormula
) : Transition<ICPickupStatusFormula.Input, ICPickupStatusFormula.State, ICRequestPermissionResult> {
    override fun TransitionContext<ICPickupStatusFormula.Input, ICPickupStatusFormula.State>.toResult(
        output: ICRequestPermissionResult
    ): Transition.Result<ICPickupStatusFormula.State> {
        // The pending prompt is cleared on every outcome so it is not shown again.
        return state.let { state ->
            val stateWithoutPrompt = state.copy(
                promptForPermissionData = null
            )

            when (output) {
                ICRequestPermissionResult.Granted -> {
                    // Reload the container so the permission status query param is up to date.
                    transition(stateWithoutPrompt.copy(containerPath = formula.withParams(state.containerPath)))
                }

                is ICRequestPermissionResult.Denied -> {
                    when {
                        // A restricted denial stores the prompt data for the app settings prompt; a
                        // plain denial only clears the prompt.
                        output.isRestricted -> {
                            // Restricted denial: keep the prompt data for the denied prompt.
                            transition(
                                state = stateWithoutPrompt.copy(
                                    promptForPermissionViaAppSettingsData = data
                                )
                            )
                        }

                        else -> {
                            transition(stateWithoutPrompt)
                        }
                    }
                }
            }
        }
    }
}
