package com.instacart.formula.events

import io.reactivex.rxjava3.core.Observable

/**
 * Events a render model hands to its view.
 */
interface ICEventStream<Event : Any> {
  fun observable(): Observable<Event>
}

fun <Event : Any> ICEventStream<Event>.toObservable(): Observable<Event> = observable()

fun <Event : Any> ICEventStream<Event>.asObservable(): Observable<Event> = observable()
