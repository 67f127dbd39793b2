package com.pelvora.lce

/**
 * Like CE, but the error is always a Throwable.
 */
interface CT<C : Any> {
  fun contentOrNull(): C?
  fun errorOrNull(): Throwable?
  fun isError(): Boolean
  fun asLceType(): Type<Any, C, Throwable>
}
