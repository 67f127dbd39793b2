package com.instacart.formula.rxjava3

import com.instacart.formula.Cancelable
import com.instacart.formula.Stream
import io.reactivex.rxjava3.core.Observable

/**
 * Adapts an Observable to Stream; each start subscribes anew and cancel disposes only that
 * subscription.
 */
interface RxStream<out Event> : Stream<Event> {

    fun observable(): Observable<out Event>

    override fun start(send: (Event) -> Unit): Cancelable {
        val disposable = observable().subscribe(send)
        return object : Cancelable {
            override fun cancel() {
                disposable.dispose()
            }
        }
    }
}
