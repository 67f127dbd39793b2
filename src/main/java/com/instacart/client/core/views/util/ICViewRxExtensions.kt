/*
 * Rx streams of layout and draw events for a view. heightChanges follows attach state: while the
 * view is attached it re-reads the height after each global layout and emits only changed values.
 * On detach, switchMap swaps in an empty stream, which cancels the inner stream and removes the
 * layout listener.
 */
package com.instacart.client.core.views.util

import android.view.View
import android.view.ViewTreeObserver
import com.jakewharton.rxbinding4.view.ViewAttachDetachedEvent
import com.jakewharton.rxbinding4.view.attachEvents
import com.jakewharton.rxbinding4.view.preDraws as rxPreDraws
import io.reactivex.rxjava3.core.Observable

fun View.heightChanges(): Observable<Int> {
    return attachEvents()
        .switchMap { viewEvent ->
            if (viewEvent is ViewAttachDetachedEvent) {
                Observable.empty<Unit>()
            } else {
                Observable.create<Unit> { emitter ->
                    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            emitter.onNext(Unit)
                        }
                    }
                    // Emits at once, so the current height arrives without waiting for a layout;
                    // heights 100, 100, 120 yield 100 then 120.
                    emitter.onNext(Unit) // emit initial height
                    viewTreeObserver.addOnGlobalLayoutListener(listener)
                    emitter.setCancellable { viewTreeObserver.removeOnGlobalLayoutListener(listener) }
                }
            }
        }
        .map { this.height }
        .distinctUntilChanged()
}

/**
 * Emits before each draw pass of this view; [proceedDrawingPass] decides whether the pass goes on.
 */
fun View.preDraws(proceedDrawingPass: () -> Boolean = AlwaysProceedPreDraw): Observable<Unit> =
    rxPreDraws(proceedDrawingPass)
