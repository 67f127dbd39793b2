/*
 * A reducer that returns a copy of the state with didYouForgetLce replaced by the captured value,
 * leaving every other field unchanged.
 */
package com.instacart.client.ordersuccess

import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.pelvora.lce.UCT

private class ICOrderSuccessDidYouForgetReducer(private val lce: UCT<ICDidYouForget>) : (ICOrderSuccessState) -> ICOrderSuccessState {
    override fun invoke(state: ICOrderSuccessState): ICOrderSuccessState {
        return state.copy(didYouForgetLce = lce)
    }
}
