/*
 * Wraps a non-blank path in a single-item Observable and turns a blank path into an empty one.
 */
package com.instacart.client.browse.containers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ICNonBlankPathObservableMapper<T, R> : Function<String, Observable<String>> {
  override fun apply(t: String): Observable<String> {
    return t?.takeIf { it.isNotBlank() }?.let { Observable.just(it) } ?: Observable.empty()
  }
}
