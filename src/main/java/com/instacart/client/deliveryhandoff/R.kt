/*
 * Wraps the RxBinding scroll-event and scroll-state streams of a RecyclerView as extension
 * functions, exposes them again as static methods on R.string, and adds a null-tolerant equality
 * check.
 */
package com.instacart.client.deliveryhandoff

import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.recyclerview.RecyclerViewScrollEvent
import com.jakewharton.rxbinding4.recyclerview.scrollEvents as rxScrollEvents
import com.jakewharton.rxbinding4.recyclerview.scrollStateChanges as rxScrollStateChanges
import io.reactivex.rxjava3.core.Observable

fun RecyclerView.scrollEvents(): Observable<RecyclerViewScrollEvent> {
    return rxScrollEvents()
}

fun RecyclerView.scrollStateChanges(): Observable<Int> {
    return rxScrollStateChanges()
}

/**
 * Identical references, including two nulls, give true; otherwise the receiver's equals decides,
 * and a null receiver with a non-null rhs gives false, so null areEqualNullSafe "a" is false.
 */
infix fun Any?.areEqualNullSafe(rhs: Any?) = if (this === rhs) true else this?.equals(rhs) ?: false

/**
 * The scroll streams above, as callers reach them through R.string.
 */
object R {
    object string {
        @JvmStatic
        fun scrollEvents(recyclerView: RecyclerView): Observable<RecyclerViewScrollEvent> = recyclerView.scrollEvents()

        @JvmStatic
        fun scrollStateChanges(recyclerView: RecyclerView): Observable<Int> = recyclerView.scrollStateChanges()
    }
}
