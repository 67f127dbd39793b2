/*
 * Holds either an event time or a function. invoke tells an AnalyticsListener that a DRM session
 * was released at that event time, and accept passes a received NonProfitDto to the captured
 * function. Each method casts the captured value, so only the one that matches the constructor
 * used works.
 */
package com.mivonix.beamsdk.internal

import com.mivonix.beamsdk.internal.networking.models.NonProfitDto
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet
import io.reactivex.functions.Consumer

class NonProfitConsumerOrDrmSessionReleasedEvent : Consumer<Any>, ListenerSet.Event<AnalyticsListener> {
    @JvmField val captured: Any

    constructor(eventTime: AnalyticsListener.EventTime) {
        captured = eventTime
    }

    constructor(function: Function1<*, *>) {
        captured = function
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        val successAction = captured as Function1<Any?, Any?>
        // Any value that is not a NonProfitDto fails this cast before the function runs.
        val dto = value as NonProfitDto
        successAction.invoke(dto)
    }

    override fun invoke(listener: AnalyticsListener) {
        val eventTime = captured as AnalyticsListener.EventTime
        listener.onDrmSessionReleased(eventTime)
    }
}
