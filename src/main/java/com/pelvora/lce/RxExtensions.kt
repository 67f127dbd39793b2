package com.pelvora.lce

import io.reactivex.rxjava3.core.Observable

/**
 * Maps the content of each event; loading and errors pass through.
 */
fun <T, R> Observable<out UCT<T>>.mapContentUCT(transform: (T) -> R): Observable<UCT<R>> {
  return map { event -> event.mapContent(transform) }
}
