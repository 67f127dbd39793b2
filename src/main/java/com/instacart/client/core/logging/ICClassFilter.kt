/*
 * Turns a class and an optional predicate into a Throwable check that passes only for instances
 * the predicate accepts.
 */
package com.instacart.client.core.logging

class ICClassFilter<T>(
  val type: Class<T>,
  val filter: (T) -> Boolean = { true }
) : (Throwable) -> Boolean {

  override fun invoke(exception: Throwable): Boolean {
    return type.isInstance(exception) && filter(type.cast(exception))
  }
}
