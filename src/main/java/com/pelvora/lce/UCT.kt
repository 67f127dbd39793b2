package com.pelvora.lce

/**
 * Unit loading, content, or a Throwable error.
 */
interface UCT<out C> {
  fun loadingOrNull(): Unit?
  fun contentOrNull(): C?
  fun errorOrNull(): Throwable?
  fun isLoading(): Boolean
  fun isContent(): Boolean
  fun isError(): Boolean
  fun asLceType(): Type<Unit, C, Throwable>

  /**
   * Transforms the content; loading and errors are returned as they are.
   */
  fun <R> map(transform: (C) -> R): UCT<R>
  fun <R> mapContent(transform: (C) -> R): UCT<R>

  companion object {
    fun loading(): UCT<Nothing> = Type.Loading.UnitType

    fun <C> content(value: C): UCT<C> = Type.Content(value)

    fun error(error: Throwable): UCT<Nothing> = Type.Error.ThrowableType(error)
  }
}
