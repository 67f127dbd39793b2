/*
 * Turns an LCE value of any content type into one with Unit content, so interaction progress can
 * be combined with other Unit streams. Loading and throwable errors pass through unchanged.
 */
package com.instacart.client.itemdetail.container

import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

object ContentUctMapper : Function<UCT<*>, UCT<Unit>> {
    override fun apply(itemChangeRequestTransform: UCT<*>): UCT<Unit> {
        // Any other LCE variant throws IllegalStateException.
        return when (val lce = itemChangeRequestTransform.asLceType()) {
            is Type.Loading.UnitType -> lce
            is Type.Content<*> -> Type.Content(Unit)
            is Type.Error.ThrowableType -> lce
            else -> throw IllegalStateException("this should not happen: $lce")
        }
    }
}
