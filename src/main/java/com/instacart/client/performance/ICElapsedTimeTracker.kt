/*
 * Measures time since construction by reading the clock provider once at creation and again on
 * each elapsedTime call.
 */
package com.instacart.client.performance

import android.os.SystemClock

class ICElapsedTimeTracker(
    val elapsedTimeProvider: () -> Long = { SystemClock.elapsedRealtime() }
) {
    val startTime = elapsedTimeProvider.invoke()

    fun elapsedTime(): Long {
        return elapsedTimeProvider.invoke() - startTime
    }
}
