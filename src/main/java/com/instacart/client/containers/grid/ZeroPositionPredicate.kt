/*
 * Predicate that passes only position zero: 0 gives true and 5 gives false.
 */
package com.instacart.client.containers.grid

import io.reactivex.rxjava3.functions.Predicate

object ZeroPositionPredicate : Predicate<Int> {

  override fun test(t: Int): Boolean {
    return t?.let { position ->
      position == 0
    } == true
  }
}
