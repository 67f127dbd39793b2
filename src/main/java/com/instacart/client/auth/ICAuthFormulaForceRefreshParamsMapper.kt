/*
 * Rx mapping function over loading, content and error wrappers that passes loading and throwable
 * errors through and replaces content params with their forceRefresh() result.
 */
package com.instacart.client.auth

import com.instacart.client.containers.ICContainerParams
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

internal class ICAuthFormulaForceRefreshParamsMapper<T : Any, R : Any> : Function<UCT<ICContainerParams<*>>, UCT<ICContainerParams<*>>> {
    override fun apply(uct: UCT<ICContainerParams<*>>): UCT<ICContainerParams<*>> {
        val uctType = uct.asLceType()
        // Any other wrapper type throws IllegalStateException via error().
        return when (uctType) {
            is Type.Loading.UnitType -> uctType
            is Type.Content -> Type.Content(uctType.value.forceRefresh())
            is Type.Error.ThrowableType -> uctType
            else -> error("this should not happen: $uctType")
        }
    }
}
