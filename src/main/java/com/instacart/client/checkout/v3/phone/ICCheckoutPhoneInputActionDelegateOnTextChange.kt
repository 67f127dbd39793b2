/*
 * Reducer for phone text edits: it rebuilds the rows, putting the new text into the phone step
 * with the matching id and clearing both of its error texts, so old validation messages go away
 * while the user types. Rows with any other id pass through unchanged.
 */
package com.instacart.client.checkout.v3.phone

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep

internal class ICCheckoutPhoneInputActionDelegateOnTextChange(
    private val stepId: String,
    private val text: String
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(rows = state.rows.map { content ->
            if ((content as? ICCheckoutStep<*, *>)?.id == stepId) {
                (content as ICCheckoutStep.Phone).copy(
                    phoneErrorText = null,
                    smsErrorText = null,
                    phone = text
                )
            } else {
                content
            }
        })
    }
}
