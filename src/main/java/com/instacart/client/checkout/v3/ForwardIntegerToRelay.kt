package com.instacart.client.checkout.v3

import com.jakewharton.rxrelay3.PublishRelay

/**
 * Forwards each value, including null, to the publish relay.
 */
internal class ForwardIntegerToRelay(private val receiver: PublishRelay<Int?>) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        receiver.accept(integer)
    }
}
