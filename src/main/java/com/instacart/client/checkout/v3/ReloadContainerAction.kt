/*
 * Asks the formula to reload its container whenever this is invoked.
 */
package com.instacart.client.checkout.v3

internal class ReloadContainerAction(
    private val receiver: ICCheckoutV3Formula
) : () -> Unit {

    override fun invoke() {
        receiver.reloadContainer()
    }
}
