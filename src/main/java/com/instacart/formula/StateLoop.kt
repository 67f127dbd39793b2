package com.instacart.formula

import io.reactivex.rxjava3.core.Observable

/**
 * Folds the reducers emitted by [reducers] over [initialState]: every new state is emitted and
 * handed to [onStateChanged], then its effects go to [onEffect], in order.
 */
class StateLoop<State : Any, Effect>(
  private val initialState: State,
  private val reducers: Observable<(State) -> Next<State, Effect>>,
  private val initialEffects: Set<Effect> = emptySet(),
  private val onEffect: (Effect) -> Unit = {},
  private val onStateChanged: (State) -> Unit = {}
) {
  fun createLoop(): Observable<State> {
    return Observable.defer {
      var state = initialState
      reducers
        .map { reducer ->
          val next = reducer(state)
          state = next.state
          next
        }
        .startWithItem(Next(initialState, initialEffects))
        .concatMap { next ->
          onStateChanged(next.state)
          Observable.just(next.state).doAfterNext { next.effects.forEach(onEffect) }
        }
    }
  }
}
