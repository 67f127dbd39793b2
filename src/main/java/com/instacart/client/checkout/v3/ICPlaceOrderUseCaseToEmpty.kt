/*
 * Maps every input to the shared empty Observable, which completes at once without emitting, so
 * flat-mapping through it drops the item.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

object ICPlaceOrderUseCaseToEmpty : Function<Any, Any> {
    override fun apply(t: Any): Any = ObservableEmpty.INSTANCE
}
