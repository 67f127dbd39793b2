/*
 * Applies a last-name edit to the matching Name row and clears only the last-name error. Unlike
 * first-name edits, it leaves the autofill request unchanged.
 */
package com.instacart.client.checkout.v3.name

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.steps.NameStep

internal class LastNameTextChangeUpdate(
    val stepId: String,
    val text: String
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(currentState: ICCheckoutState): ICCheckoutState {
        val rows = currentState.rows.map { row ->
            if (row is ICCheckoutStep<*, *> && row.id == stepId) {
                // Any step row with this id must be a Name step, or the cast throws.
                row as ICCheckoutStep.Name
                row.copy(
                    input = row.input.copy(lastName = text),
                    errorText = NameStep.ErrorText(firstName = row.errorText.firstName, lastName = null)
                )
            } else {
                row
            }
        }
        return currentState.copy(rows = rows)
    }
}
