/*
 * Bridges a network request's callbacks to an Observable emitter. Success emits the response and
 * then completes, cancel completes without a value, and failure ends the stream with an
 * ICResponseException.
 */
package com.instacart.client.core.rx

import com.instacart.library.network.ILNetworkResponse
import com.instacart.library.network.ILResponseListener
import io.reactivex.rxjava3.core.ObservableEmitter

internal class ICCancellableRequestListener(
    val emitter: ObservableEmitter<Any>
) : ILResponseListener<ILNetworkResponse<*>>() {

    override fun onCancel() {
        super.onCancel()
        emitter.onComplete()
    }

    override fun onResponseFailure(response: ILNetworkResponse<*>) {
        super.onResponseFailure(response)
        val error = response.error
        // An error that is already an ICResponseException passes through unchanged; any other
        // error is wrapped together with the response, so subscribers always receive an
        // ICResponseException.
        if (error is ICResponseException) {
            emitter.onError(error)
        } else {
            emitter.onError(ICResponseException(response, error))
        }
    }

    override fun onResponseSuccess(response: ILNetworkResponse<*>) {
        super.onResponseSuccess(response)
        emitter.onNext(response)
        emitter.onComplete()
    }
}
