package com.instacart.formula.legacy

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

/**
 * Holds the latest state of a loop so that other parts can read it or select from it.
 */
class SharedStateStore<State : Any> {
  val stateRelay: BehaviorRelay<State> = BehaviorRelay.create()

  fun state(): State? = stateRelay.value

  fun update(state: State) = stateRelay.accept(state)

  fun stateChanges(): Observable<State> = stateRelay

  /**
   * The distinct values that [selector] reads from each state; states it maps to null are skipped.
   */
  fun <Value : Any> select(selector: (State) -> Value?): Observable<Value> {
    return stateRelay.flatMapMaybe { state -> selector(state)?.let { Maybe.just(it) } ?: Maybe.empty() }.distinctUntilChanged()
  }
}
