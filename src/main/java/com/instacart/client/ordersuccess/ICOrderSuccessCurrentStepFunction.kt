package com.instacart.client.ordersuccess

import com.instacart.client.containers.ICComputedContainer
import io.reactivex.rxjava3.functions.Function

/**
 * Reads the current step; the input must be a computed container with a current step, or this
 * throws (a stream carries no null).
 */
internal object ICOrderSuccessCurrentStepFunction : Function<Any, String> {
    override fun apply(t: Any): String {
        return checkNotNull((t as ICComputedContainer<*>).currentStep)
    }
}
