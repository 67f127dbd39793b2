package com.instacart.formula

/**
 * Turns an event into a [Result]: a new state, effects, both or nothing.
 */
fun interface Transition<in Input, State, in Event> {

  fun TransitionContext<Input, State>.toResult(event: Event): Result<State>

  sealed class Result<out State> {
    data class Stateful<State>(val state: State, val effects: Effects? = null) : Result<State>()

    data class OnlyEffects(val effects: Effects) : Result<Nothing>()

    object None : Result<Nothing>()
  }
}
