/*
 * Passes each container key to the formula's navigateToContainer, so that navigation can be handed
 * around as a plain function.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.containers.ICContainerKey

internal class CreateOrderNavigateToContainer(
    private val receiver: ICCheckoutV3Formula
) : (ICContainerKey) -> Unit {
    override fun invoke(containerKey: ICContainerKey) {
        receiver.navigateToContainer(containerKey)
    }
}
