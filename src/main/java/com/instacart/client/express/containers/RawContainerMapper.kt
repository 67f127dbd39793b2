/*
 * Turns an event carrying a computed container into one carrying its raw container.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.containers.ICContainer
import com.instacart.client.containers.ICComputedContainer
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

import io.reactivex.rxjava3.functions.Function

@Suppress("UNCHECKED_CAST")
class RawContainerMapper<T, R> : Function<UCE<ICComputedContainer<*>, *>, UCE<ICContainer, *>> {
    override fun apply(t: UCE<ICComputedContainer<*>, *>): UCE<ICContainer, *> {
        // Loading and error events carry no container, so they are recast as-is. Content is
        // rebuilt around rawContainer. Any other type throws IllegalStateException.
        return when (val type = t.asLceType()) {
            is Type.Loading.UnitType -> type as UCE<ICContainer, *>
            is Type.Content -> Type.Content(type.value.rawContainer)
            is Type.Error -> type as UCE<ICContainer, *>
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
}
