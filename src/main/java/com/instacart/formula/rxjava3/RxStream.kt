package com.instacart.formula.rxjava3

import com.instacart.formula.Cancelable
import com.instacart.formula.Stream
import com.instacart.formula.internal.JoinedKey
import io.reactivex.rxjava3.core.Observable

/**
 * Adapts an Observable to Stream; each start subscribes anew and cancel disposes only that
 * subscription.
 */
interface RxStream<out Event : Any> : Stream<Event> {

    fun observable(): Observable<out Event>

    override fun start(send: (Event) -> Unit): Cancelable {
        val disposable = observable().subscribe(send)
        return object : Cancelable {
            override fun cancel() {
                disposable.dispose()
            }
        }
    }

    companion object {
        /**
         * A stream of the observable that [create] returns. It runs while the same [key] is
         * declared; a new key subscribes again.
         */
        fun <Event : Any> fromObservable(key: Any? = null, create: () -> Observable<Event>): RxStream<Event> {
            return object : RxStream<Event> {
                override fun observable(): Observable<Event> = create()

                override fun key(): Any = JoinedKey(key, create::class)
            }
        }
    }
}
