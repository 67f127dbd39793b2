/*
 * Logs its fixed event name at debug level for each item received, whatever the item is.
 */
package com.instacart.client.pickup.live

import com.instacart.client.core.logIfNotMainThread
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.functions.Consumer

class EventNameLogConsumer(private val eventName: String) : Consumer<Any> {
    override fun accept(t: Any) {
        logIfNotMainThread()
        ICLog.d(eventName)
    }
}
