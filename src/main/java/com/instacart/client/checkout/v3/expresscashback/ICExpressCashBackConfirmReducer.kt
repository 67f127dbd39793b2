/*
 * Builds a checkout state reducer that records a yes or no answer on one express cash back
 * placement step. If the step is missing, it logs and returns the state unchanged. Otherwise it
 * tracks an analytics event, lets the placement use case sync placements, marks this placement
 * selected and confirmed, and flags the state as changed by the user. Last, it advances the
 * checkout or may step back, depending on whether the step ends up confirmed.
 */
package com.instacart.client.checkout.v3.expresscashback

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.logging.ICLog
import kotlin.Unit

internal class ICExpressCashBackConfirmReducer(
    private val stepId: String,
    private val delegate: ICExpressCashBackActionDelegate,
    private val isPositive: Boolean
) : (ICCheckoutState) -> ICCheckoutState {

    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        val targetStep = state.stepOrNull(stepId) ?: run {
            ICLog.e("Could not find step $stepId in $state")
            return state
        }
        with(delegate) {
            // A "trial" opt-in reports keep/skip instead of click/unclick
            val isTrial = state.orderAttributes["express_opt_in"] == "trial"
            // Example: a positive answer with express_opt_in set to "trial" sends "keep", and a
            // negative answer without it sends "unclick".
            val event = if (isPositive) {
                if (isTrial) "keep" else "click"
            } else {
                if (isTrial) "skip" else "unclick"
            }
            analyticsService.trackStepEvent(targetStep, event)
            val syncedState = expressPlacementUseCase.syncPlacementsState(state, isPositive)
            val rows = syncedState.rows.map { row ->
                val placement = row as? ICCheckoutStep.ExpressCashBackPlacement
                if (placement != null && placement.id == stepId) {
                    // Setting both selected and confirmed values marks only this placement as
                    // answered.
                    placement.copy(selectedValue = Unit, confirmedValue = Unit)
                } else {
                    row
                }
            }
            var updatedState = syncedState.copy(rows = rows).copy(modifiedByUser = true)
            val confirmedStep = updatedState.stepOrNull(stepId)
            // The step is read again from the updated state, so this branch sees the values just
            // set.
            if (confirmedStep != null) {
                if (confirmedStep.confirmedValue != null) {
                    stepService.analyticsService.trackStepConfirm(confirmedStep)
                    // Step params are added to the order attributes before advancing, so the
                    // moved-to state already carries them.
                    updatedState = stepService.moveToNextStep(
                        stepService.orderAttributeUseCase.addStepParamsToOrderAttributes(updatedState, confirmedStep),
                        false
                    )
                } else {
                    // Otherwise the step's params are removed, and the flow moves back only if
                    // moveToPreviousStepIfNecessary decides to.
                    updatedState = stepService.moveToPreviousStepIfNecessary(
                        stepService.orderAttributeUseCase.deleteStepParamsFromOrderAttributes(updatedState, confirmedStep)
                    )
                }
            }
            return updatedState
        }
    }
}
