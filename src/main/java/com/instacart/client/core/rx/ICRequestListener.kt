/*
 * Turns request callbacks into Type events for the stream started by ICRequestSubscribe. Success
 * and failure alike emit Type.Content wrapping the response and then complete, so failures never
 * reach onError. Cancel completes with no content.
 */
package com.instacart.client.core.rx

import com.instacart.library.network.ILNetworkResponse
import com.instacart.library.network.ILResponseListener
import com.pelvora.lce.Type
import io.reactivex.rxjava3.core.ObservableEmitter

internal class ICRequestListener(
    val emitter: ObservableEmitter<Any>
) : ILResponseListener<ILNetworkResponse<*>>() {

    override fun onCancel() {
        super.onCancel()

        // todo: should we be looking at this if its completed?
        emitter.onComplete()
    }

    override fun onResponseFailure(response: ILNetworkResponse<*>) {
        super.onResponseFailure(response)
        emitter.onNext(Type.Content(response))
        emitter.onComplete()
    }

    override fun onResponseSuccess(response: ILNetworkResponse<*>) {
        super.onResponseSuccess(response)
        emitter.onNext(Type.Content(response))
        emitter.onComplete()
    }

}
