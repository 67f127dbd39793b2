package com.instacart.client.checkout.v3.instructions

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep

/**
 * State reducer that sets the checkbox on the matching delivery-instructions step; every other row
 * is returned as is.
 */
internal class CheckChangedLambda(
    private val stepId: String,
    private val checked: Boolean,
    private val actionDelegate: ICCheckoutDeliveryInstructionsActionDelegate
) : (ICCheckoutState) -> ICCheckoutState {
    /**
     * A step with no checkbox stays without one after the copy, yet the toggle is still tracked
     * for the matching step.
     */
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(
            rows = state.rows.map { row ->
                (row as? ICCheckoutStep.DeliveryInstructions)?.takeIf { it.id == stepId }
                    ?.let { step ->
                        step.copy(
                            input = step.input.copy(
                                checkbox = step.input.checkbox?.copy(checked = checked)
                            )
                        )
                    }?.apply { actionDelegate.analyticsService.trackToggleCheckbox(this) }
                    ?: row
            }
        )
    }
}
