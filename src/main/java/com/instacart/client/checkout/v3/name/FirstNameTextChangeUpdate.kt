/*
 * Applies a first-name edit to the matching Name row, leaving every other row as is. Empty text
 * turns on the autofill request, and the first-name error is cleared while any last-name error is
 * kept.
 */
package com.instacart.client.checkout.v3.name

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.steps.NameStep

internal class FirstNameTextChangeUpdate(
    val stepId: String,
    val text: String
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(currentState: ICCheckoutState): ICCheckoutState {
        val rows = currentState.rows.map { row ->
            if (row is ICCheckoutStep<*, *> && row.id == stepId) {
                // Any step row whose id matches must be a Name step, or this cast throws.
                row as ICCheckoutStep.Name
                row.copy(
                    input = row.input.copy(firstName = text),
                    requestAutofill = text.isEmpty(),
                    errorText = NameStep.ErrorText(firstName = null, lastName = row.errorText.lastName)
                )
            } else {
                row
            }
        }
        return currentState.copy(rows = rows)
    }
}
