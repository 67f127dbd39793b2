package com.instacart.client.express.containers

import com.instacart.client.api.network.ICRxNetworkRequest
import com.instacart.library.network.ILNetworkResponse
import com.instacart.library.network.ILResponseListener
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

/**
 * The request's response as a stream: loading until it answers, then its response (a failed one as
 * its error, which the subscription screens show), then completion; a cancelled request completes
 * without one.
 */
fun <T : ILNetworkResponse<*>> ICRxNetworkRequest<T>.responseUCTStream(): Observable<UCT<T>> {
    return Observable.create { emitter ->
        val done = getResponse()
        if (isCompleted() && done != null) {
            emitter.onNext(if (done.isSuccess) Type.Content(done) else failure(done))
            emitter.onComplete()
            return@create
        }
        emitter.onNext(Type.Loading.UnitType)
        val listener = object : ILResponseListener<T>() {
            override fun onResponseSuccess(response: T) {
                emitter.onNext(Type.Content(response))
                emitter.onComplete()
            }

            override fun onResponseFailure(response: T) {
                emitter.onNext(failure(response))
                emitter.onComplete()
            }

            override fun onCancel() {
                emitter.onComplete()
            }
        }
        addResponseListener(listener)
        emitter.setCancellable { removeResponseListener(listener) }
    }
}

private fun failure(response: ILNetworkResponse<*>): UCT<Nothing> =
    Type.Error.ThrowableType(response.error ?: RuntimeException(response.errorMessage))
