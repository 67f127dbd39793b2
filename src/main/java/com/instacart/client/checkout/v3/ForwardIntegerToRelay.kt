package com.instacart.client.checkout.v3

import com.jakewharton.rxrelay3.PublishRelay

/**
 * Forwards each value to the publish relay; the relay takes no null, so a null throws.
 */
internal class ForwardIntegerToRelay(private val receiver: PublishRelay<Int?>) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        receiver.accept(integer!!)
    }
}
