package com.pelvora.lce

/**
 * Unit loading or content; it never holds an error.
 */
interface UC<out C> {
  fun loadingOrNull(): Unit?
  fun contentOrNull(): C?
  fun isLoading(): Boolean
  fun isContent(): Boolean
  fun asLceType(): Type<Unit, C, Nothing>

  companion object {
    fun loading(): UC<Nothing> = Type.Loading.UnitType

    fun <C> content(value: C): UC<C> = Type.Content(value)
  }
}
