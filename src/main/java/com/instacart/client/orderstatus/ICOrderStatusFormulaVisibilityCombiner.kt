/*
 * RxJava combiner that joins two Unit signals into one Unit and ignores both inputs.
 */
package com.instacart.client.orderstatus

import io.reactivex.rxjava3.functions.BiFunction

class ICOrderStatusFormulaVisibilityCombiner<T1, T2, R> : BiFunction<Unit, Unit, Unit> {
    override fun apply(t1: Unit, t2: Unit): Unit = Unit
}
