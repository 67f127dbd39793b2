/*
 * Narrows a current-city query result to its locality as an RxJava mapping function, passing
 * loading and error states through unchanged.
 */
package com.instacart.client.home

import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

class CurrentCityContentMapper : Function<UCT<CurrentCityQuery.Data>, UCT<CurrentCityQuery.Locality>> {
  override fun apply(t: UCT<CurrentCityQuery.Data>): UCT<CurrentCityQuery.Locality> {
    // Any other state type throws IllegalStateException, so callers only ever see these three
    // cases.
    return when (val type = t.asLceType()) {
      is Type.Loading.UnitType -> type
      is Type.Content<CurrentCityQuery.Data> -> Type.Content(type.value.locality)
      is Type.Error.ThrowableType -> type
      else -> throw IllegalStateException("this should not happen: $type")
    }
  }
}
