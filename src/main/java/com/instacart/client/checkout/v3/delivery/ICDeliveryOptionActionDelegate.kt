/*
 * Turns delivery-option UI events into checkout state changes. Each method wraps the step id, plus
 * the chosen time for a selection, in a state-transforming function object and passes it to the
 * relay's setState.
 */
package com.instacart.client.checkout.v3.delivery

import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.steps.ICDeliveryOptionDateTime

class ICDeliveryOptionActionDelegate(
    val relay: ICCheckoutV3Relay
) {
    fun onSelect(stepId: String, dateTime: ICDeliveryOptionDateTime) {
        relay.setState(ICDeliveryOptionActionDelegateOnSelect(stepId, dateTime))
    }

    /**
     * Shows the step's full list of times ([lastShownTime] is the last one shown before).
     */
    fun onExpandTimesClick(stepId: String, lastShownTime: ICTieredServiceOptions.Time) {
        relay.setState(ICDeliveryOptionActionDelegateOnExpandTimesClick(stepId))
    }

    /**
     * Hands over a reducer that clears the step's loaded options and error.
     */
    fun reFetchDeliveryOptions(stepId: String) {
        relay.setState(ICDeliveryOptionActionDelegateReFetchDeliveryOptions(stepId))
    }
}
