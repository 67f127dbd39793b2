/*
 * Holds either an analytics event time or a function. invoke tells an AnalyticsListener that a
 * seek was processed at that event time, and accept logs a throwable through Timber before passing
 * it to the captured function. Each method casts the captured value, so it needs the matching
 * constructor.
 */
package com.mivonix.beamsdk.internal

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet
import io.reactivex.functions.Consumer
import timber.log.Timber

class BeamSdkLambda36 : Consumer<Any>, ListenerSet.Event<AnalyticsListener> {
    @JvmField val captured: Any

    constructor(eventTime: AnalyticsListener.EventTime) {
        captured = eventTime
    }

    constructor(function: Function1<*, *>) {
        captured = function
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any) {
        val errorAction = captured as Function1<Any?, Any?>
        val e = o as Throwable
        Timber.e(e)
        errorAction.invoke(e)
    }

    override fun invoke(listener: AnalyticsListener) {
        val eventTime = captured as AnalyticsListener.EventTime
        listener.onSeekProcessed(eventTime)
    }
}
