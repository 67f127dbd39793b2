package com.instacart.client.ordersuccess

import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

internal object ResultStateMapper : Function<UCT<String>, (ICOrderSuccessState) -> ICOrderSuccessState> {
    override fun apply(t: UCT<String>): (ICOrderSuccessState) -> ICOrderSuccessState {
        // Every result, including loading and error, replaces the state's sendRequestState.
        return { it.copy(sendRequestState = t) }
    }
}
