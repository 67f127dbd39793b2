/*
 * The scan accumulator: it applies each incoming reducer to the previous state and returns the new
 * state, so reducers take effect in arrival order.
 */
package com.instacart.client.ordersuccess

import io.reactivex.rxjava3.functions.BiFunction

internal object ICOrderSuccessStateApply : BiFunction<ICOrderSuccessState, (ICOrderSuccessState) -> ICOrderSuccessState, ICOrderSuccessState> {
    override fun apply(t1: ICOrderSuccessState, t2: (ICOrderSuccessState) -> ICOrderSuccessState): ICOrderSuccessState {
        return t2.invoke(t1)
    }
}
