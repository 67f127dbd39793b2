/*
 * Lets only true values through, for filtering boolean streams.
 */
package com.instacart.client.browse.containers

import io.reactivex.rxjava3.functions.Predicate

internal object ICTrueBooleanPredicate : Predicate<Boolean> {
  override fun test(t: Boolean) = t == true
}
