/*
 * Reducer that replaces the instructions text in the input of the delivery instructions step with
 * the given id, and returns other rows as they were.
 */
package com.instacart.client.checkout.v3.instructions

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep

internal class InstructionsChangedReducer(
    private val stepId: String,
    private val instructions: String
) : (ICCheckoutState) -> ICCheckoutState {
    /**
     * Only the input changes: confirmedValue is kept, and unlike the checkbox reducer no analytics
     * event is tracked.
     */
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(
            rows = state.rows.map { row ->
                (row as? ICCheckoutStep.DeliveryInstructions)
                    ?.takeIf { it.id == stepId }
                    ?.let { step ->
                        step.copy(
                            input = step.input.copy(instructions = instructions)
                        )
                    }
                    ?: row
            }
        )
    }
}
