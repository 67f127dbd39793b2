/*
 * Gives access to content or error, and conversion to Type.
 */
package com.pelvora.lce

interface CE<out C, out E> {
  fun contentOrNull(): C?
  fun errorOrNull(): E?
  fun isContent(): Boolean
  fun asLceType(): Type<Any, C, E>
}
