/*
 * Cancellable installed on request subscriptions. On dispose it detaches the emitter's listener
 * first, so the listener is gone before the request itself is cancelled.
 */
package com.instacart.client.core.rx

import com.instacart.library.network.ILNetworkResponse
import com.instacart.library.network.ILNetworkRequest
import com.instacart.library.network.ILResponseListener
import io.reactivex.rxjava3.functions.Cancellable

internal class ICCancellableRequestCancel(
    val request: ILNetworkRequest<ILNetworkResponse<*>>,
    val listener: ILResponseListener<ILNetworkResponse<*>>
) : Cancellable {
    override fun cancel() {
        request.removeResponseListener(listener)
        request.cancel()
    }

}
