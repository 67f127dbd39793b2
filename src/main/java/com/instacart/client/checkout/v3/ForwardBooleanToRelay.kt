package com.instacart.client.checkout.v3

import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * Pushes each value, null included, into the behavior relay.
 */
internal class ForwardBooleanToRelay(
    private val receiver: BehaviorRelay<Boolean?>
) : (Boolean?) -> Unit {
    override fun invoke(enabled: Boolean?) {
        receiver.accept(enabled)
    }
}
