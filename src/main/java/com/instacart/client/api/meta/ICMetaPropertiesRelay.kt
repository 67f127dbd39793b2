/*
 * Broadcasts property maps. Each valueEvents stream emits the value under one key from every map
 * pushed after it subscribes.
 */
package com.instacart.client.api.meta

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ICMetaPropertiesRelay {
  private val relay = PublishRelay.create<Map<String, Any>>()

  fun accept(value: Map<String, Any>) {
    relay.accept(value)
  }

  fun valueEvents(key: String): Observable<Any> {
    return relay.flatMap(ICMetaPropertiesValueFunction(key))
  }
}
