/*
 * When invoked, sends the callback a selection for the "confirmitems" step, flagged true under
 * that same key.
 */
package com.instacart.client.deliveryhandoff.v4

import com.instacart.client.deliveryhandoff.StepSelection

private class ItemReviewOptionInput(
    private val onOptionSelected: (StepSelection) -> Unit
) : () -> Unit {
    override fun invoke() {
        onOptionSelected(
            StepSelection(
                "confirmitems",
                mapOf("confirmitems" to true)
            )
        )
    }
}
