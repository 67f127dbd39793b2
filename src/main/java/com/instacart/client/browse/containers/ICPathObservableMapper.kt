/*
 * Emits a path once if it has a non-whitespace character. Blank or empty paths complete without
 * emitting.
 */
package com.instacart.client.browse.containers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object ICPathObservableMapper : Function<String, Observable<String>> {
  override fun apply(t: String): Observable<String> {
    return if (t.isNotBlank()) Observable.just(t) else Observable.empty()
  }
}
