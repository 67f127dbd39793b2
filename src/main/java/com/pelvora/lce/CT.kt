/*
 * Content-or-Throwable contract; the companion builds Type.Content and Type.Error.ThrowableType
 * values as CT instances.
 */
package com.pelvora.lce

interface CT<out C> {
  fun contentOrNull(): C?
  fun errorOrNull(): Throwable?
  fun isError(): Boolean
  fun asLceType(): Type<Any, C, Throwable>

  companion object {
    fun <C> content(value: C): CT<C> = Type.Content(value)

    fun error(error: Throwable): CT<Nothing> = Type.Error.ThrowableType(error)
  }
}
