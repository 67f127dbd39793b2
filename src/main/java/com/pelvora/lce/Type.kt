package com.pelvora.lce

/**
 * The sealed form of every lce value: loading, content or error. UCT, UCE, UC, CT, CE, LC and LCE
 * are views of it, and asLceType() gives it back for a when over the three variants.
 */
sealed class Type<out L, out C, out E> : LCE<L, C, E> {

  override fun asLceType(): Type<L, C, E> = this

  override fun loadingOrNull(): L? = if (this is Loading) value else null

  override fun contentOrNull(): C? = if (this is Content) value else null

  open fun errorOrNull(): E? = if (this is Error) value else null

  open fun isLoading(): Boolean = this is Loading

  override fun isContent(): Boolean = this is Content

  override fun isError(): Boolean = this is Error

  inline fun <T> fold(onLoading: (L) -> T, onContent: (C) -> T, onError: (E) -> T): T {
    return when (this) {
      is Loading -> onLoading(value)
      is Content -> onContent(value)
      is Error -> onError(value)
    }
  }

  /**
   * Transforms the content; loading and errors are returned as they are.
   */
  abstract fun <R> map(transform: (C) -> R): Type<L, R, E>

  /**
   * Content is replaced by what transform gives; loading and errors are returned as they are.
   */
  fun <R> flatMap(transform: (C) -> Type<@UnsafeVariance L, R, @UnsafeVariance E>): Type<L, R, E> {
    return when (this) {
      is Content -> transform(value)
      is Loading -> this
      is Error -> this
    }
  }

  /**
   * Loading of any kind becomes unit loading; an error that is no Throwable is wrapped in one.
   */
  fun asUCT(): UCT<C> {
    return when (this) {
      is Loading -> Loading.UnitType
      is Content -> this
      is Error.ThrowableType -> this
      is Error -> Error.ThrowableType(value as? Throwable ?: IllegalStateException(value.toString()))
    }
  }

  fun asUCE(): UCE<C, E> {
    return when (this) {
      is Loading -> Loading.UnitType
      is Content -> this
      is Error -> this
    }
  }

  sealed class Loading<out L : Any> : Type<L, Nothing, Nothing>(), LC<L, Nothing> {
    abstract val value: L

    override fun <R> map(transform: (Nothing) -> R): Loading<L> = this

    fun asUC(): UC<Nothing> = UnitType

    object UnitType : Loading<Unit>(), UCT<Nothing>, UCE<Nothing, Nothing>, UC<Nothing> {
      override val value: Unit = Unit

      override fun <R> map(transform: (Nothing) -> R): UnitType = this

      override fun <R> mapContent(transform: (Nothing) -> R): UnitType = this

      override fun toString(): String = "Loading"
    }

    data class Typed<out L : Any>(override val value: L) : Loading<L>()
  }

  data class Content<out C>(val value: C) : Type<Nothing, C, Nothing>(),
    UCT<C>, UCE<C, Nothing>, UC<C>, CT<C>, CE<C, Nothing>, LC<Nothing, C> {

    override fun <R> map(transform: (C) -> R): Content<R> = Content(transform(value))

    override fun <R> mapContent(transform: (C) -> R): Content<R> = Content(transform(value))

    fun asUC(): UC<C> = this
  }

  sealed class Error<out E> : Type<Nothing, Nothing, E>(), UCE<Nothing, E>, CE<Nothing, E> {
    abstract val value: E

    override fun <R> map(transform: (Nothing) -> R): Error<E> = this

    override fun <R> mapContent(transform: (Nothing) -> R): Error<E> = this

    data class ThrowableType(override val value: Throwable) : Error<Throwable>(), UCT<Nothing>, CT<Nothing> {
      override fun <R> map(transform: (Nothing) -> R): ThrowableType = this

      override fun <R> mapContent(transform: (Nothing) -> R): ThrowableType = this
    }

    data class Typed<out E>(override val value: E) : Error<E>()
  }
}
