/*
 * Wraps a relay as a callable, so that each image-load event passed to it is forwarded to the
 * relay's current subscribers.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.core.views.util.CoilItemImage
import com.jakewharton.rxrelay3.PublishRelay

private class ICCartItemImageLoadRelay(
    private val receiver: PublishRelay<CoilItemImage.V3ImageLoad>
) : (CoilItemImage.V3ImageLoad) -> Unit {
    override fun invoke(load: CoilItemImage.V3ImageLoad) {
        receiver.accept(load)
    }
}
