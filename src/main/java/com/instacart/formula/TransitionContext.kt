package com.instacart.formula

/**
 * What a transition sees: the input and state it was declared with, and the ways to build a result.
 */
interface TransitionContext<out Input, State> {
  val input: Input
  val state: State

  fun none(): Transition.Result<Nothing> = Transition.Result.None

  fun transition(state: State, effects: Effects? = null): Transition.Result.Stateful<State> {
    return Transition.Result.Stateful(state, effects)
  }

  fun transition(effects: Effects): Transition.Result.OnlyEffects {
    return Transition.Result.OnlyEffects(effects)
  }

  fun State.transition(effects: Effects? = null): Transition.Result<State> {
    return Transition.Result.Stateful(this, effects)
  }

  /**
   * Hands [event] on to another [transition] with this context.
   */
  fun <Event> delegate(transition: Transition<Input, State, Event>, event: Event): Transition.Result<State> {
    return with(transition) { toResult(event) }
  }
}
