/*
 * Turns a property map into a stream of at most one value, the one under key, so flatMap skips
 * maps that lack it.
 */
package com.instacart.client.api.meta

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ICMetaPropertiesValueFunction(
  val key: String
) : Function<Map<String, Any>, ObservableSource<out Any>> {

  override fun apply(source: Map<String, Any>): ObservableSource<out Any> {
    // A missing key yields an empty stream, so nothing is emitted rather than null.
    return source.get(key)?.let { Observable.just(it) } ?: Observable.empty()
  }
}
