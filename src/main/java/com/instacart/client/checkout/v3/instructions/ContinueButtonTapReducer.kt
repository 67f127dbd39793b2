/*
 * Reducer run when the continue button of a delivery instructions step is tapped. It copies the
 * step's input into its confirmed value and tracks that. It then hands the state to the step
 * service, which either confirms the step and moves on, or removes the step's parameters from the
 * order attributes and may step back. Every call ends by sending a close keyboard intent through
 * the relay.
 */
package com.instacart.client.checkout.v3.instructions

import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep

internal class ContinueButtonTapReducer(
    private val stepId: String,
    private val actionDelegate: ICCheckoutDeliveryInstructionsActionDelegate
) : (ICCheckoutState) -> ICCheckoutState {
    /**
     * confirmedValue takes the current input, so the step counts as confirmed from now on.
     */
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(
            rows = state.rows.map { row ->
                (row as? ICCheckoutStep.DeliveryInstructions)?.takeIf { it.id == stepId }
                    ?.let { step ->
                        step.copy(
                            confirmedValue = step.input
                        )
                    }?.apply {
                        actionDelegate.analyticsService.trackStepEvent(
                            this,
                            "selected_order_delivery_instructions",
                            mapOf("source_value" to (confirmedValue?.checkbox?.checked ?: false))
                        )
                    }
                    ?: row
            }
        ).let { updatedState ->
            actionDelegate.stepService.run {
                val confirmingState = updatedState.copy(
                    // The matching row is kept unchanged, like every other row
                    rows = updatedState.rows.map { row -> if (row.id == stepId) row else row }
                ).copy(
                    modifiedByUser = true
                )
                // If no step with this id exists, the state is returned with only modifiedByUser
                // set.
                val step = confirmingState.stepOrNull(stepId)
                // Inside run, stepOrNull, moveToNextStep and the use case calls resolve against
                // the step service.
                when {
                    step == null -> confirmingState
                    // A confirmed step is tracked, and its parameters are added to the order
                    // attributes. The resulting state then moves on to the next step.
                    step.confirmedValue != null -> {
                        analyticsService.trackStepConfirm(step)
                        moveToNextStep(orderAttributeUseCase.addStepParamsToOrderAttributes(confirmingState, step), false)
                    }
                    else -> moveToPreviousStepIfNecessary(
                        orderAttributeUseCase.deleteStepParamsFromOrderAttributes(confirmingState, step)
                    )
                }
            }
        }.also {
            // Runs after every outcome, including when no step matched.
            actionDelegate.relay.intentRelay.accept(ICCheckoutIntent.CloseKeyboard)
        }
    }
}
