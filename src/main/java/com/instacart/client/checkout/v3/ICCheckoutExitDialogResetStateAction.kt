/*
 * Resets the checkout dialog to None through the relay once the user dismisses the exit sheet.
 */
package com.instacart.client.checkout.v3

internal class ICCheckoutExitDialogResetStateAction(private val generator: ICCheckoutExitDialogRenderModelGenerator) : () -> Unit {
    override fun invoke() {
        val relay = generator.relay
        relay.setState(ICCheckoutExitDialogResetStateCopy)
    }
}
