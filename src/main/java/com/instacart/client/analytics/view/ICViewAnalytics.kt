/*
 * Declares a one-shot signal that fires once a supplied visibility check holds for a second, by
 * default polling on the computation scheduler and delivering on the main thread.
 */
package com.instacart.client.analytics.view

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

interface ICViewAnalytics {
    fun isHalfOnScreenForOneSecond(
        isHalfOnScreen: () -> Boolean,
        computation: Scheduler = Schedulers.computation(),
        observeOn: Scheduler = AndroidSchedulers.mainThread()
    ): Observable<Unit>
}
