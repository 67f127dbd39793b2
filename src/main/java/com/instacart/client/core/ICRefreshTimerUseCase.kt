package com.instacart.client.core

import com.instacart.client.core.lifecycle.ICAppOpenStatusEventProducer
import com.instacart.client.core.rx.ICAppSchedulers
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * Emits Unit every interval, but only while the app is open; the timer restarts from zero after
 * each emission.
 */
class ICRefreshTimerUseCase(
    private val appOpenStatusProducer: ICAppOpenStatusEventProducer,
    private val schedulers: ICAppSchedulers
) {
    /**
     * The first tick fires after one full interval, not at subscription; later ticks wait a full
     * interval after the previous emission.
     */
    fun refreshInterval(time: Long, unit: TimeUnit): Observable<Unit> {
        val timerStoppedSignal = PublishRelay.create<Unit>()

        // Each signal on the relay starts the timer over
        return timerStoppedSignal.startWithItem(Unit)
            .switchMap {
                // Delivered on the main scheduler so the open-status check and downstream work run
                // there.
                Observable.interval(time, time, unit, schedulers.computation)
                    .observeOn(schedulers.main)
                    .switchMap {
                        // Wait until the app is open, then emit once
                        appOpenStatusProducer.events()
                            .filter { it.isAppOpen }
                            .take(1)
                            .map { Unit }
                    }
            }
            .doOnNext {
                // Restart the timer after each emission
                timerStoppedSignal.accept(Unit)
            }
    }
}
