package com.instacart.formula

/**
 * The result of a reducer: the new state and the effects to run after it.
 */
data class Next<out State, out Effect>(
  val state: State,
  val effects: Set<Effect> = emptySet()
)
