/*
 * Adapts the relay into a one-argument function that posts each received action as a
 * perform-action checkout intent.
 */
package com.instacart.client.checkout.v3.payment.splittender

import com.instacart.client.api.action.ICAction
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutV3Relay

internal class SubHeaderActionHandler(
    private val relay: ICCheckoutV3Relay
) : (ICAction) -> Unit {
    override fun invoke(action: ICAction) {
        relay.postIntent(ICCheckoutIntent.PerformAction(action))
    }
}
