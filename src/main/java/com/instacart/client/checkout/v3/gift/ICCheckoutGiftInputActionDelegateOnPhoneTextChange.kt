/*
 * Stores the typed recipient phone on the gift row matching stepId and sets phoneErrorText to
 * null, so any error shown after the field lost focus goes away once the user edits.
 */
package com.instacart.client.checkout.v3.gift

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep

internal class ICCheckoutGiftInputActionDelegateOnPhoneTextChange(
    private val stepId: String,
    private val text: String
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(
            rows = state.rows.map { row ->
                val rowId = (row as? ICCheckoutStep<*, *>)?.id
                // The number is not validated here; an error is set only by the lose-focus
                // transform.
                if (rowId == stepId) {
                    (row as ICCheckoutStep.Gift).copy(
                        recipientPhone = text,
                        phoneErrorText = null
                    )
                } else {
                    row
                }
            }
        )
    }

}
