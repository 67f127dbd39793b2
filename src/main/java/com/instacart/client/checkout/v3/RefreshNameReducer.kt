/*
 * Applies a fetched name-module response to the matching name step, as a state-to-state function.
 * The step always takes the response as its async state. Rows with another id pass through
 * unchanged.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.modules.ICCheckoutUserNameModuleData
import com.pelvora.lce.UCT

internal class RefreshNameReducer(private val nameState: ICCheckoutStep.Name,
                                  private val response: UCT<ICCheckoutUserNameModuleData>) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        val id = nameState.id
        val response = response
        val steps = state.rows.map { row ->
            val stepId = (row as? ICCheckoutStep.Name)?.id
            if (stepId == id) {
                @Suppress("UNCHECKED_CAST")
                row as ICCheckoutStep.Name

                // A response with no content keeps the old module, while its async state still
                // updates.
                row.copy(
                    asyncState = row.asyncState.copy(state = response),
                    module = response.contentOrNull() ?: row.module,
                )
            } else {
                row
            }
        }

        return state.copy(rows = steps)
    }
}
