/*
 * Pushes each delivered request's response into its manager's shared relay, feeding responseStream
 * subscribers.
 */
package com.instacart.library.network

import io.reactivex.rxjava3.functions.Consumer

class ILServerManagerConsumer (
    private val manager: ILServerManager
) : Consumer<ILNetworkRequest<*>> {
    override fun accept(request: ILNetworkRequest<*>) {
        manager.responseRelay.accept(request.response)
    }
}
