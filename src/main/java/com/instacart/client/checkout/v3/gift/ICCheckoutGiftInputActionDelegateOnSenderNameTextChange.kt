/*
 * Sets the sender name on the gift row matching stepId after trimming leading and trailing
 * whitespace; other rows are kept as they are.
 */
package com.instacart.client.checkout.v3.gift

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep

internal class ICCheckoutGiftInputActionDelegateOnSenderNameTextChange(
    private val stepId: String,
    private val text: String
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(
            rows = state.rows.map { row ->
                val rowId = (row as? ICCheckoutStep<*, *>)?.id
                // For example, input "  Ann " is stored as "Ann", while the recipient name and
                // message are stored untrimmed.
                if (rowId == stepId) {
                    (row as ICCheckoutStep.Gift).copy(
                        senderName = text.trim()
                    )
                } else {
                    row
                }
            }
        )
    }

}
