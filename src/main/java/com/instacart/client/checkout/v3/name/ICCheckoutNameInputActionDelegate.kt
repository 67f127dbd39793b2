/*
 * Turns name-field UI events into state updates that the relay applies. Confirm passes this
 * delegate along so the update can reach the relay and the step service.
 */
package com.instacart.client.checkout.v3.name

import com.instacart.client.checkout.v3.ICCheckoutStepService
import com.instacart.client.checkout.v3.ICCheckoutV3Relay

class ICCheckoutNameInputActionDelegate(
    val relay: ICCheckoutV3Relay,
    val stepService: ICCheckoutStepService,
) {
    fun onFirstNameTextChange(stepId: String, text: String) {
        relay.setState(FirstNameTextChangeUpdate(stepId, text))
    }

    fun onLastNameTextChange(stepId: String, text: String) {
        relay.setState(LastNameTextChangeUpdate(stepId, text))
    }

    fun onConfirm(stepId: String) {
        relay.setState(ConfirmNameStateUpdate(stepId, this))
    }
}
