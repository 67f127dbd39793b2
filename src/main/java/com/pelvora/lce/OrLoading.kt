/*
 * A null receiver becomes Type.Loading.UnitType; a non-null one is returned unchanged.
 */
package com.pelvora.lce

fun <C : Any, E : Any> UCE<out C, out E>?.orLoading(): UCE<C, E> {
  return this ?: Type.Loading.UnitType
}

fun <C : Any> UCT<out C>?.orLoading() : UCT<C> {
  return this ?: Type.Loading.UnitType
}
