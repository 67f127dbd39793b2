/*
 * Acts as an RxJava mapping step for home layout query results, passing loading and error states
 * through unchanged and rewrapping content in a new Content that holds the same data.
 */
package com.instacart.client.home

import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

class HomeLayoutContentMapper : Function<UCT<HomeLayoutQuery.Data>, UCT<HomeLayoutQuery.Data>> {
  override fun apply(t: UCT<HomeLayoutQuery.Data>): UCT<HomeLayoutQuery.Data> {
    // Any other state type throws IllegalStateException.
    return when (val type = t.asLceType()) {
      is Type.Loading.UnitType -> type
      is Type.Content<HomeLayoutQuery.Data> -> Type.Content(type.value)
      is Type.Error.ThrowableType -> type
      else -> throw IllegalStateException("this should not happen: $type")
    }
  }
}
