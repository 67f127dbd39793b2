/*
 * Serves as the flatMap step of the v2 meta integration, turning each request on the stream into
 * zero or one response.
 */
package com.instacart.client.analytics

import com.instacart.library.network.ILBaseResponse
import com.instacart.library.network.ILNetworkRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

/**
 * Maps a network request to its response, dropping requests without one.
 */
class ICGlobalMetaV2IntegrationStartMapNotNull : Function<Any, Observable<ILBaseResponse<*>>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Observable<ILBaseResponse<*>> {
        // Every item on the stream must be an ILNetworkRequest. Any other type throws
        // ClassCastException, which flatMap passes to the subscriber's error handler.
        val request = t as ILNetworkRequest<*>
        val response: ILBaseResponse<*>? = request.response
        val observable: Observable<ILBaseResponse<*>>? = response?.let { ObservableJust(it) }
        // The shared empty observable is untyped, so it is cast to the response type. It emits no
        // items, so no element is ever read through that cast.
        return observable ?: (ObservableEmpty.INSTANCE as Observable<ILBaseResponse<*>>)
    }
}
