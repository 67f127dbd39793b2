/*
 * Adapts one response into a per-listener callback: onResponseSuccess when the response's
 * isSuccess is true, otherwise onResponseFailure.
 */
package com.instacart.library.network

import io.reactivex.rxjava3.functions.Consumer

class ILResponseListenerManagerConsumer<T : ILBaseResponse<*>> (
    private val response: T
) : Consumer<ILResponseListener<T>> {
    override fun accept(listener: ILResponseListener<T>) {
        if (response.isSuccess) {
            listener.onResponseSuccess(response)
        } else {
            listener.onResponseFailure(response)
        }
    }
}
