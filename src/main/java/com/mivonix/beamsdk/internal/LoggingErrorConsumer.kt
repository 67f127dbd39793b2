/*
 * Serves as both an RxJava consumer and an ExoPlayer consumer of errors. Each value is cast to
 * Throwable, logged through Timber, then passed to the captured function; a value that is not a
 * Throwable fails the cast.
 */
package com.mivonix.beamsdk.internal

import io.reactivex.functions.Consumer
import timber.log.Timber

class LoggingErrorConsumer : Consumer<Any>, com.google.android.exoplayer2.util.Consumer<Any> {
    @JvmField val captured: Any

    constructor(function: Function1<*, *>) {
        captured = function
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        val errorAction = captured as Function1<Any?, Any?>
        val e = value as Throwable
        Timber.e(e)
        errorAction.invoke(e)
    }
}
