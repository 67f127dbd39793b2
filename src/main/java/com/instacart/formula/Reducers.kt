package com.instacart.formula

/**
 * Helpers to write reducers: functions from the current state to a [Next].
 */
abstract class Reducers<State, Effect> {

  fun reduce(reduce: (State) -> Next<State, Effect>): (State) -> Next<State, Effect> = reduce

  fun withoutEffects(reduce: (State) -> State): (State) -> Next<State, Effect> {
    return { state -> Next(reduce(state), emptySet()) }
  }

  fun onlyEffect(effect: (State) -> Effect): (State) -> Next<State, Effect> {
    return { state -> Next(state, setOf(effect(state))) }
  }

  fun onlyEffects(effects: (State) -> Set<Effect>): (State) -> Next<State, Effect> {
    return { state -> Next(state, effects(state)) }
  }

  fun optionalEffect(effect: (State) -> Effect?): (State) -> Next<State, Effect> {
    return { state -> Next(state, setOfNotNull(effect(state))) }
  }
}
