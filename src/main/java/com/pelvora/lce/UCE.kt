package com.pelvora.lce

/**
 * Unit loading, content, or an error of any type.
 */
interface UCE<out C, out E> {
  fun loadingOrNull(): Unit?
  fun contentOrNull(): C?
  fun errorOrNull(): E?
  fun isLoading(): Boolean
  fun isContent(): Boolean
  fun isError(): Boolean
  fun asLceType(): Type<Unit, C, E>

  /**
   * Transforms the content; loading and errors are returned as they are.
   */
  fun <R> map(transform: (C) -> R): UCE<R, E>
  fun <R> mapContent(transform: (C) -> R): UCE<R, E>

  /**
   * Content is replaced by what transform gives; loading and errors are returned as they are.
   */
  fun <R> flatMapContent(transform: (C) -> UCE<R, @UnsafeVariance E>): UCE<R, E> {
    return when (val type = asLceType()) {
      is Type.Content -> transform(type.value)
      is Type.Loading -> Type.Loading.UnitType
      is Type.Error -> type
    }
  }

  companion object {
    fun loading(): UCE<Nothing, Nothing> = Type.Loading.UnitType

    fun <C> content(value: C): UCE<C, Nothing> = Type.Content(value)

    /**
     * A Throwable error is kept as ThrowableType, so a when over ThrowableType still meets it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <E> error(error: E): UCE<Nothing, E> {
      return if (error is Throwable) Type.Error.ThrowableType(error) as UCE<Nothing, E> else Type.Error.Typed(error)
    }
  }
}
