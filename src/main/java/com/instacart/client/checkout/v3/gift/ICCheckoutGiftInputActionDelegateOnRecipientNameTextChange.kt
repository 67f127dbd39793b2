/*
 * Writes the recipient name exactly as typed, without trimming, into the gift row whose id equals
 * stepId; other rows are returned as they are.
 */
package com.instacart.client.checkout.v3.gift

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep

internal class ICCheckoutGiftInputActionDelegateOnRecipientNameTextChange(
    private val stepId: String,
    private val text: String
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(
            rows = state.rows.map { row ->
                val rowId = (row as? ICCheckoutStep<*, *>)?.id
                // The whole list is mapped, so if several rows share this id, each of them is
                // updated.
                if (rowId == stepId) {
                    (row as ICCheckoutStep.Gift).copy(
                        recipientName = text
                    )
                } else {
                    row
                }
            }
        )
    }

}
