package com.instacart.formula

import kotlin.reflect.KClass

/**
 * Anything that can be run as a formula: it hands out the [Formula] that does the work.
 */
interface IFormula<Input, Output> {
  /**
   * Children of the same type are told apart by this key; a new key starts a new instance.
   */
  fun key(input: Input): Any? = null

  fun type(): KClass<*> = this::class

  fun implementation(): Formula<Input, *, Output>
}
