/*
 * Turns the state of a change-active-cart request into a state with no payload, so callers only
 * learn whether the deletion flow is loading, done or failed.
 */
package com.instacart.client.groupcart.network

import com.instacart.client.api.user.ICV3Bundle
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

class DeleteCartStreamMapper : Function<UCT<ICV3Bundle>, UCT<Unit>> {
    override fun apply(t: UCT<ICV3Bundle>): UCT<Unit> {
        return when(val type = t.asLceType()) {
            is Type.Loading.UnitType -> {
                type
            }
            is Type.Content -> {
                // The returned bundle is dropped, and only success is reported.
                Type.Content(Unit)
            }
            is Type.Error.ThrowableType -> {
                type
            }
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
}
