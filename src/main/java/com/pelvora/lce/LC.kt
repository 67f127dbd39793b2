package com.pelvora.lce

/**
 * The error slot is Nothing, so this type never holds an error.
 */
interface LC<L : Any, C : Any> {
  fun asLceType(): Type<Any, C, Nothing>
}
