/*
 * Converts response states into bundle states. Loading and error pass through unchanged, and
 * content is unwrapped to the response's data.
 */
package com.instacart.client.receipt.orderchanges

import com.instacart.client.api.receipt.orderchanges.ICOrderChangeBundle
import com.instacart.client.receipt.orderchanges.network.ICFetchOrderChangesResponse
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

internal class ICOrderChangesContentMapper : Function<UCT<ICFetchOrderChangesResponse>, UCT<ICOrderChangeBundle>> {
    override fun apply(t: UCT<ICFetchOrderChangesResponse>): UCT<ICOrderChangeBundle> {
        // Any loading or error variant other than these two reaches the else branch and throws.
        return when (val type = t.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Error.ThrowableType -> type
            is Type.Content -> {
                Type.Content(type.value.data)
            }
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
}
