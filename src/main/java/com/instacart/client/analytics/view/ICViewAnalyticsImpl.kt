package com.instacart.client.analytics.view

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit

internal object ICViewAnalyticsImpl : ICViewAnalytics {
    override fun isHalfOnScreenForOneSecond(
        isHalfOnScreen: () -> Boolean,
        computation: Scheduler,
        observeOn: Scheduler
    ): Observable<Unit> {
        // Polls every 200 ms, so a visible streak can be noticed up to 200 ms late.
        return Observable.interval(200L, TimeUnit.MILLISECONDS, computation)
            .observeOn(observeOn)
            // Map every interval to boolean
            .map { isHalfOnScreen() }
            // Track only relative changes
            .distinctUntilChanged()
            // Cancel previous timer every time visibility state changes. Use only the latest one.
            .switchMap { visible ->
                if (visible) {
                    // Timer restarts on each false-to-true change; a dip below half visibility
                    // cancels it through switchMap.
                    Observable.timer(1, TimeUnit.SECONDS, computation).observeOn(observeOn)
                } else {
                    // Hidden state never emits, keeping the stream alive until the view shows
                    // again.
                    Observable.never()
                }
            }
            // Need to do this check just because value can change the moment
            // timer ticks
            .filter { isHalfOnScreen() }
            // Convert to Unit
            .map { Unit }
            // Just one shot event should be handled
            .take(1L)
    }

}
