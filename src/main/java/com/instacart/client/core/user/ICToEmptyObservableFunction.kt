/*
 * Maps any input to the shared empty Observable, which completes at once without emitting
 * anything.
 */
package com.instacart.client.core.user

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

object ICToEmptyObservableFunction : Function<Any, Any> {
    override fun apply(value: Any): Any {
        return ObservableEmpty.INSTANCE
    }
}
