/*
 * Reducer that sets the checked flag on the checkbox of one delivery instructions step, leaving
 * every other row untouched and tracking the toggle through the delegate's analytics service.
 */
package com.instacart.client.checkout.v3.instructions

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep

internal class CheckChangedReducer(
    private val stepId: String,
    private val checked: Boolean,
    private val actionDelegate: ICCheckoutDeliveryInstructionsActionDelegate
) : (ICCheckoutState) -> ICCheckoutState {
    /**
     * Only the matching step's checkbox changes, and the toggle is tracked for that step.
     */
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(
            rows = state.rows.map { row ->
                (row as? ICCheckoutStep.DeliveryInstructions)?.takeIf { it.id == stepId }
                    ?.let { step ->
                        step.copy(
                            input = step.input.copy(
                                checkbox = step.input.checkbox.copy(checked = checked)
                            )
                        )
                    }?.apply { actionDelegate.analyticsService.trackToggleCheckbox(this) }
                    ?: row
            }
        )
    }
}
