/*
 * Runs a repeating tick callback on the main thread while a view is bound. startTimer stores the
 * callback, fires it once right away, and pushes the interval into a relay. The view-bound
 * subscription switches to a new interval stream whenever the settings change, dropping the old
 * one.
 */
package com.instacart.client.core

import com.instacart.client.core.views.util.bindToLifecycle
import android.view.View
import androidx.core.R
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.concurrent.TimeUnit

class ICTimerController(view: View) {
    private var onTickCallback: (() -> Unit)? = null
    private var timerInfoRelay: BehaviorRelay<Option<TimerInfo>> = BehaviorRelay.createDefault(None)

    init {
        bindToLifecycle(view) {
            // Because TimerInfo is a data class, a repeat call with the same interval and unit
            // does not restart the stream, though the callback is still replaced and fired.
            timerInfoRelay
                .distinctUntilChanged()
                .switchMap { it.toRx() }
                .subscribe(
                    { onTickCallback?.invoke() },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
        }
    }

    fun startTimer(interval: Long, intervalTimeUnit: TimeUnit, onTimerTick: () -> Unit) {
        onTickCallback = onTimerTick
        onTimerTick.invoke()
        timerInfoRelay.accept(Some(TimerInfo(interval, intervalTimeUnit)))
    }

    private fun Option<TimerInfo>.toRx(): Observable<Long> {
        return when (this) {
            // The relay starts with None, so no ticks occur until startTimer is called.
            None -> Observable.empty()
            is Some -> Observable.interval(value.interval, value.intervalTimeUnit)
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    private data class TimerInfo(val interval: Long, val intervalTimeUnit: TimeUnit)
}
