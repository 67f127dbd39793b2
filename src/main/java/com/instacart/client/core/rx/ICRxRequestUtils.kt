package com.instacart.client.core.rx

import com.instacart.library.network.ILNetworkRequest
import com.instacart.library.network.ILNetworkResponse
import com.pelvora.lce.UC
import io.reactivex.rxjava3.core.Observable

/**
 * Turns v2 network requests into streams.
 */
object ICRxRequestUtils {

    /**
     * Builds and runs a request on each subscription: emits Loading, then the response as
     * content (a failed response too), then completes. Disposing cancels the request.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R : ILNetworkResponse<*>> createObservable(
        requestFactory: () -> ILNetworkRequest<R>
    ): Observable<UC<R>> {
        val factory = requestFactory as () -> ILNetworkRequest<ILNetworkResponse<*>>
        return Observable.create(ICRequestSubscribe(factory)) as Observable<UC<R>>
    }
}
