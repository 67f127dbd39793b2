/*
 * Exposes only conversion to Type, with the error type fixed to Nothing.
 */
package com.pelvora.lce

interface LC<out L, out C> {
  fun asLceType(): Type<Any, C, Nothing>
}
