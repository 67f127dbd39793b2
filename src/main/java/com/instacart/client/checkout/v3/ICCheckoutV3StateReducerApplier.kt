package com.instacart.client.checkout.v3

import com.instacart.client.logging.ICLog

import io.reactivex.rxjava3.functions.BiFunction


// Applies a reducer to the state; if the reducer fails, the error is logged and the previous state is kept.
object ICCheckoutV3StateReducerApplier : BiFunction<ICCheckoutState, Function1<ICCheckoutState, ICCheckoutState>, ICCheckoutState> {
    override fun apply(
            state: ICCheckoutState,
            reducer: Function1<ICCheckoutState, ICCheckoutState>): ICCheckoutState {
        // Exceptions are caught, but Errors are not and will still propagate.
        return try {
            reducer.invoke(state)
        } catch (e: Exception) {
            ICLog.e(e)
            state
        }
    }
}
