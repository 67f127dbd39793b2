/*
 * Queries for loading, content and error, plus conversion to Type<L, C, E>.
 */
package com.pelvora.lce

interface LCE<out L, out C, out E> {
  fun contentOrNull(): C?
  fun loadingOrNull(): L?
  fun isContent(): Boolean
  fun isError(): Boolean
  fun asLceType(): Type<L, C, E>
}
