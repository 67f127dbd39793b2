/*
 * Each subscription builds a request from the factory, attaches an ICCancellableRequestListener,
 * executes the request and registers the cancel hook, so the Observable emits the raw response or
 * fails.
 */
package com.instacart.client.core.rx

import com.instacart.library.network.ILNetworkRequest
import com.instacart.library.network.ILNetworkResponse
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class ICCancellableRequestSubscribe(
    private val requestFactory: () -> ILNetworkRequest<ILNetworkResponse<*>>
) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val listener = ICCancellableRequestListener(emitter)
        val request = requestFactory()
        request.addResponseListener(listener)
        request.execute()
        // The hook is set after execute; if the subscriber disposed in the meantime, RxJava runs
        // the hook as soon as it is set.
        emitter.setCancellable(ICCancellableRequestCancel(request, listener))
    }
}
