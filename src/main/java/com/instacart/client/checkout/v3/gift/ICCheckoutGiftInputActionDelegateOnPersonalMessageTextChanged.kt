/*
 * Replaces the gift message on the row whose id equals stepId, keeping the text as typed; all
 * other rows are returned unchanged.
 */
package com.instacart.client.checkout.v3.gift

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep

internal class ICCheckoutGiftInputActionDelegateOnPersonalMessageTextChanged(
    private val stepId: String,
    private val text: String
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(
            rows = state.rows.map { row ->
                val rowId = (row as? ICCheckoutStep<*, *>)?.id
                if (rowId == stepId) {
                    (row as ICCheckoutStep.Gift).copy(
                        giftMessage = text
                    )
                } else {
                    row
                }
            }
        )
    }

}
