/*
 * Publishes cart events to subscribers of a relay. Each event is logged on the calling thread and
 * then delivered on the main thread.
 */
package com.instacart.client.cart.event

import com.instacart.client.core.ICMainThreadExecutor
import com.instacart.client.logging.ICLog
import com.jakewharton.rxrelay3.PublishRelay

class ICCartEventManager(
    val mainThreadExecutor: ICMainThreadExecutor
) {
    val cartEventSubject = PublishRelay.create<ICCartEvent>()

    /**
     * Logging happens right away, but subscribers receive the event only when the main-thread
     * executor runs the block.
     */
    fun publishEvent(event: ICCartEvent) {
        ICLog.d("publish event $event")
        mainThreadExecutor.executeOnMainThread {
            cartEventSubject.accept(event)
        }
    }
}
