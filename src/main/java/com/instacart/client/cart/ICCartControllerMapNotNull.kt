/*
 * Turns an optional cart controller into a stream of zero or one controller, so that flatMap can
 * drop empty options and unwrap present ones.
 */
package com.instacart.client.cart

import arrow.core.Option
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ICCartControllerMapNotNull() : Function<Option<ICCartController>, ObservableSource<ICCartController>> {
    override fun apply(t: Option<ICCartController>): ObservableSource<ICCartController> {
        // A present controller gives a one-item stream, and an empty option gives a stream that
        // completes without emitting.
        val emission = t.orNull()?.let { Observable.just(it) } ?: Observable.empty()
        return emission
    }
}
