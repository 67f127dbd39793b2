/*
 * Maps one loading, content or error wrapper to an observable. Loading and error values pass
 * through as single items. Content holding container params becomes a stream that emits those
 * params first, then a force-refreshed copy on each refresh event.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerParams
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ContainerParamsRefreshStreamMapper(
    private val refreshContainerEvents: Observable<Unit>
) : Function<UCT<*>, Observable<*>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(uct: UCT<*>): Observable<*> {
        return when (val content = uct.asLceType()) {
            is Type.Loading.UnitType -> Observable.just(content)
            is Type.Content<*> -> {
                // Only the ICContainerParams class is checked at runtime here; its type argument
                // is not.
                val value = content.value as ICContainerParams<ICLoggedInAppConfiguration>
                refreshContainerEvents
                    .map { Type.Content(value.forceRefresh()) }
                    .startWithItem(Type.Content(value))
            }
            is Type.Error.ThrowableType -> Observable.just(content)
            else -> error("this should not happen: $content")
        }
    }
}
