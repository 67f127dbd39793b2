/*
 * Forwards successful order-creation responses to a relay. Loading and throwable-error states are
 * ignored, and content is cast to CreationResponse and pushed to orderResponseRelay. Any other
 * state throws IllegalStateException.
 */
package com.instacart.client.checkout.v3

import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Consumer

class ICPlaceOrderUseCaseOrderResponseConsumer<T : Any>(val orderResponseRelay: PublishRelay<Any>) : Consumer<Any> {
    override fun accept(t: Any) {
        val it = t as UCT<*>
        val type = it.asLceType()
        if (type is Type.Loading.UnitType) {
            val loading = type as Type.Loading.UnitType
        } else if (type is Type.Content<*>) {
            // A content value that is not a CreationResponse throws ClassCastException instead of
            // reaching the relay.
            orderResponseRelay.accept(type.value as ICCheckoutOrderService.CreationResponse)
        } else {
            if (type !is Type.Error.ThrowableType) {
                throw IllegalStateException("this should not happen: ${type}")
            }

            val error = type as Type.Error.ThrowableType
        }

    }
}
