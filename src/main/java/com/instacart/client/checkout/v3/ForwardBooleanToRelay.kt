package com.instacart.client.checkout.v3

import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * Pushes each value into the behavior relay; the relay takes no null, so a null throws.
 */
internal class ForwardBooleanToRelay(
    private val receiver: BehaviorRelay<Boolean?>
) : (Boolean?) -> Unit {
    override fun invoke(enabled: Boolean?) {
        receiver.accept(enabled!!)
    }
}
