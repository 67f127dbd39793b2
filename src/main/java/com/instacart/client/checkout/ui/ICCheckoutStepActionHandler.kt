/*
 * Turns each action into a PerformAction intent and posts it on the factory's relay.
 */
package com.instacart.client.checkout.ui

import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.api.action.ICAction

class ICCheckoutStepActionHandler(
    private val factory: ICCheckoutStepFactory
) : (ICAction) -> Unit {
    override fun invoke(action: ICAction) {
        factory.relay.postIntent(ICCheckoutIntent.PerformAction(action))
    }
}
