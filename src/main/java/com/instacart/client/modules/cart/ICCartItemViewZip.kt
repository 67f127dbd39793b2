/*
 * Zip combiner that discards both inputs and returns Unit cast to R.
 */
package com.instacart.client.modules.cart

import io.reactivex.rxjava3.functions.BiFunction

class ICCartItemViewZip<T1 : Any, T2 : Any, R : Any>: BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        return Unit as R
    }
}
