package com.instacart.client.express.containers

import com.instacart.client.api.network.ICRxNetworkRequest
import com.instacart.library.network.ILNetworkResponse
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

/**
 * The request's state each time the server's request stream emits it (when it starts and again
 * when it ends): loading while it runs, then its response (a failed one as its error, which the
 * subscription screens show); a cancelled request gives nothing.
 */
fun <T : ILNetworkResponse<*>> ICRxNetworkRequest<T>.responseUCTStream(): Observable<UCT<T>> {
    val done = getResponse()
    return when {
        isCanceled() -> Observable.empty()
        !isCompleted() || done == null -> Observable.just(Type.Loading.UnitType)
        else -> Observable.just(if (done.isSuccess) Type.Content(done) else failure(done))
    }
}

private fun failure(response: ILNetworkResponse<*>): UCT<Nothing> =
    Type.Error.ThrowableType(response.error ?: RuntimeException(response.errorMessage))
