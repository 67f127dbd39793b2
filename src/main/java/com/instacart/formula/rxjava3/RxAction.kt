package com.instacart.formula.rxjava3

import io.reactivex.rxjava3.core.Observable

/**
 * An action run as an observable while it is declared; a new [key] runs it again.
 */
object RxAction {
  fun <Event : Any> fromObservable(key: Any? = null, create: () -> Observable<Event>): RxStream<Event> {
    return RxStream.fromObservable(key, create)
  }
}
