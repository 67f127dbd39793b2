package com.pelvora.lce

/**
 * Conversions between the lce views. A Type value has its own asUCT and asUCE members, which win
 * over these.
 */
fun <C> UCE<C, *>.asUCT(): UCT<C> = asLceType().asUCT()

fun <C> CT<C>.asUCT(): UCT<C> = asLceType().asUCT()

fun <C> UC<C>.asUCT(): UCT<C> = asLceType().asUCT()

fun <C> UCT<C>.asUCE(): UCE<C, Throwable> = asLceType().asUCE()

fun <C> UC<C>.asUCE(): UCE<C, Nothing> = asLceType().asUCE()

/**
 * An error has no place in a UC, so it gives null.
 */
fun <C> UCT<C>.asUC(): UC<C>? {
  return when (val type = asLceType()) {
    is Type.Loading -> Type.Loading.UnitType
    is Type.Content -> type
    is Type.Error -> null
  }
}

fun <C> LC<*, C>.asUC(): UC<C> {
  return when (val type = asLceType()) {
    is Type.Loading -> Type.Loading.UnitType
    is Type.Content -> type
    is Type.Error -> type.value
  }
}

fun <C, E> UCE<C, E>.asLCE(): LCE<Unit, C, E> = asLceType()

/**
 * UCT and UCE have map and mapContent members; these cover the other views.
 */
fun <C, R> UC<C>.mapContent(transform: (C) -> R): UC<R> {
  return when (val type = asLceType()) {
    is Type.Loading -> Type.Loading.UnitType
    is Type.Content -> type.map(transform)
    is Type.Error -> type.value
  }
}

fun <C, R> UC<C>.map(transform: (C) -> R): UC<R> = mapContent(transform)
