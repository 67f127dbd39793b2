/*
 * Passes each span map unchanged to the publish relay for its subscribers.
 */
package com.instacart.client.checkout.v3

import com.jakewharton.rxrelay3.PublishRelay

internal class ForwardSpanMapToRelay(
    private val receiver: PublishRelay<Map<String, ICCheckoutSpan>>
) : (Map<String, ICCheckoutSpan>) -> Unit {
    override fun invoke(map: Map<String, ICCheckoutSpan>) {
        receiver.accept(map)
    }
}
