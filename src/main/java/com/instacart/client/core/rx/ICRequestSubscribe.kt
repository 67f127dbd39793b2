/*
 * Builds a loading-then-content Observable for a request. Each subscription emits
 * Type.Loading.UnitType, then creates and executes a fresh request whose listener adds the Content
 * event; dispose removes the listener and cancels the request.
 */
package com.instacart.client.core.rx

import com.instacart.library.network.ILNetworkRequest
import com.instacart.library.network.ILNetworkResponse
import com.pelvora.lce.Type
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

internal class ICRequestSubscribe(
    val requestFactory: () -> ILNetworkRequest<ILNetworkResponse<*>>
) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // Loading is emitted before the factory runs, so it precedes Content even if the request
        // answers during execute.
        emitter.onNext(Type.Loading.UnitType)
        val listener = ICRequestListener(emitter)
        val request = requestFactory()
        request.addResponseListener(listener)
        request.execute()
        emitter.setCancellable(ICRequestCancel(request, listener))
    }
}
