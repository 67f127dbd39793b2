/*
 * Reducer for the phone step's checkbox: the row with the matching id has one of its two opt-in
 * flags flipped and both error texts cleared. All other rows pass through unchanged.
 */
package com.instacart.client.checkout.v3.phone

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep

internal class ICCheckoutPhoneInputActionDelegateOnToggleButton(
    private val stepId: String
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(rows = state.rows.map { content ->
            if ((content as? ICCheckoutStep<*, *>)?.id == stepId) {
                val phoneStep = content as ICCheckoutStep.Phone
                // When the marketing SMS option is shown, the toggle flips that flag and leaves
                // smsOptInChecked alone. Otherwise, it flips the SMS opt-in that onConfirm checks
                // when the module requires it.
                if (phoneStep.module.isMarketingSmsVisible) {
                    phoneStep.copy(
                        phoneErrorText = null,
                        smsErrorText = null,
                        marketingSmsOptInChecked = !phoneStep.marketingSmsOptInChecked
                    )
                } else {
                    phoneStep.copy(
                        phoneErrorText = null,
                        smsErrorText = null,
                        smsOptInChecked = !phoneStep.smsOptInChecked
                    )
                }
            } else {
                content
            }
        })
    }
}
