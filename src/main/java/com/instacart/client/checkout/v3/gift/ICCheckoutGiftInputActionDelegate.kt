/*
 * Turns each gift-step input event into a state-transform object built from the step id and text,
 * and passes it to relay.setState. Each transform rewrites only the row whose id matches. Editing
 * the phone clears its error, and the number is checked only when the field loses focus.
 */
package com.instacart.client.checkout.v3.gift

import com.instacart.client.checkout.v3.ICCheckoutV3Relay

/**
 * Applies the gift step's text input to its row in the checkout state.
 */
class ICCheckoutGiftInputActionDelegate(
    val relay: ICCheckoutV3Relay
) {
    fun onRecipientNameTextChange(stepId: String, text: String) {
        relay.setState(ICCheckoutGiftInputActionDelegateOnRecipientNameTextChange(stepId, text))
    }

    fun onSenderNameTextChange(stepId: String, text: String) {
        relay.setState(ICCheckoutGiftInputActionDelegateOnSenderNameTextChange(stepId, text))
    }

    fun onPhoneTextChange(stepId: String, text: String) {
        relay.setState(ICCheckoutGiftInputActionDelegateOnPhoneTextChange(stepId, text))
    }

    /**
     * Carries no text, because the transform validates the phone number already stored on the row.
     */
    fun onPhoneTextLoseFocus(stepId: String) {
        relay.setState(ICCheckoutGiftInputActionDelegateOnPhoneTextLoseFocus(stepId))
    }

    fun onPersonalMessageTextChanged(stepId: String, text: String) {
        relay.setState(ICCheckoutGiftInputActionDelegateOnPersonalMessageTextChanged(stepId, text))
    }
}
