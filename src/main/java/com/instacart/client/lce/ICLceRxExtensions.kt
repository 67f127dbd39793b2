package com.instacart.client.lce

import com.pelvora.lce.CT
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import com.pelvora.lce.mapContentUCT as mapContent

fun <T, R> Observable<out UCT<T>>.mapContentUCT(transform: (T) -> R): Observable<UCT<R>> = mapContent(transform)

/**
 * Runs action with the value of each content event and passes every event on unchanged.
 */
fun <T> Observable<UCT<T>>.doOnContentUCT(action: (T) -> Unit): Observable<UCT<T>> {
  return doOnNext { event -> event.contentOrNull()?.let(action) }
}

/**
 * Loading emits nothing; content and errors are emitted once, as a CT.
 */
@Suppress("UNCHECKED_CAST")
fun <T> UCT<T>.asRxLce(): Observable<CT<T>> {
  return ICLceRxTypeFunction.INSTANCE.apply(this) as Observable<CT<T>>
}
