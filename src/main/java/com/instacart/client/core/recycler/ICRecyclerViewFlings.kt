package com.instacart.client.core.recycler

import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.recyclerview.flingEvents as rxFlingEvents
import com.jakewharton.rxbinding4.recyclerview.scrollStateChanges as rxScrollStateChanges
import io.reactivex.rxjava3.core.Observable

/**
 * True when a fling starts whose velocity lies outside [ignoreFlingRange], false once the list
 * comes to rest; repeated values are dropped.
 */
fun RecyclerView.flingEvents(
    vertical: Boolean = true,
    ignoreFlingRange: IntRange = IntRange.EMPTY
): Observable<Boolean> {
    val flings = rxFlingEvents()
        .filter(ICFlingVelocityFilter(vertical, ignoreFlingRange)::apply)
        .map { true }
    val rests = rxScrollStateChanges()
        .filter(ICFlingIdleFunction::apply)
        .map { false }
    return Observable.merge(flings, rests).distinctUntilChanged()
}

/**
 * As [flingEvents], for flings faster than half the platform's maximum fling velocity.
 */
fun RecyclerView.fastFlingEvents(vertical: Boolean = true): Observable<Boolean> {
    val threshold = ViewConfiguration.get(context).scaledMaximumFlingVelocity / 2
    return flingEvents(vertical, -threshold..threshold)
}
