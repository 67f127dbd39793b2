/*
 * Pairs the contents of two UCT values: an error from either side wins first, then loading, and
 * only two contents produce a pair.
 */
package com.pelvora.lce

import kotlin.Pair

fun <C : Any, C2 : Any> merge(uct: UCT<C>, other: UCT<C2>): UCT<Pair<C, C2>> {
  return when (val type = uct.asLceType()) {
    is Type.Error.ThrowableType -> return type
    is Type.Loading.UnitType, is Type.Content -> {
      when (val type1 = other.asLceType()) {
        is Type.Error.ThrowableType -> return type1
        is Type.Loading.UnitType, is Type.Content -> {
          when {
            // For example, Loading with Content gives Loading, Content with Error gives Error, and
            // Content(1) with Content("a") gives Content(1 to "a").
            type is Type.Loading.UnitType -> type
            type is Type.Content && type1 is Type.Loading.UnitType -> type1
            type is Type.Content && type1 is Type.Content -> {
              Type.Content(type.value to type1.value)
            }
            else -> {
              throw IllegalStateException("this should not happen: $type")
            }
          }
        }
        else -> throw IllegalStateException("this should not happen: $type1")
      }
    }
    else -> throw IllegalStateException("this should not happen: $type")
  }.asUCT()
}
