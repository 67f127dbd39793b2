/*
 * Rx mapping function over loading, content and error wrappers that passes loading and throwable
 * errors through unchanged, and rebuilds content params so the logged-out flow info is replaced by
 * that flow's config as the context.
 */
package com.instacart.client.auth

import com.instacart.client.auth.core.ICExtendedLoggedOutFlowInfo
import com.instacart.client.containers.ICContainerParams
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

internal class ICAuthFormulaFlowConfigParamsMapper<T : Any, R : Any> : Function<UCT<ICContainerParams<ICExtendedLoggedOutFlowInfo>>, UCT<ICContainerParams<*>>> {
    override fun apply(uct: UCT<ICContainerParams<ICExtendedLoggedOutFlowInfo>>): UCT<ICContainerParams<*>> {
        val uctType = uct.asLceType()
        // Any wrapper type outside these three cases throws IllegalStateException via error(),
        // which fails the stream.
        return when (uctType) {
            is Type.Loading.UnitType -> uctType
            is Type.Content -> {
                // Container key, tracking params and cache buster carry over as they are.
                val value = uctType.value
                // Rebuild the params with the flow's config as the context
                Type.Content(
                    ICContainerParams(
                        value.context.config,
                        value.containerKey,
                        value.parentTrackingParams,
                        value.cacheBuster
                    )
                )
            }
            is Type.Error.ThrowableType -> uctType
            else -> error("this should not happen: $uctType")
        }
    }
}
