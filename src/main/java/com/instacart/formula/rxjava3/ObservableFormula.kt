package com.instacart.formula.rxjava3

import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.IFormula
import com.instacart.formula.Snapshot
import io.reactivex.rxjava3.core.Observable

/**
 * A formula whose output is the last value of an observable, [initialValue] until it emits. A new
 * input subscribes to a new observable.
 */
abstract class ObservableFormula<Input : Any, Output : Any> : IFormula<Input, Output> {

  abstract fun initialValue(input: Input): Output

  abstract fun observable(input: Input): Observable<Output>

  private val implementation = object : Formula<Input, Output, Output>() {
    override fun initialState(input: Input): Output = initialValue(input)

    override fun Snapshot<Input, Output>.evaluate(): Evaluation<Output> {
      return Evaluation(
        state,
        context.updates {
          events(RxStream.fromObservable(key = input) { observable(input) }) {
            transition(it)
          }
        }
      )
    }
  }

  final override fun implementation(): Formula<Input, *, Output> = implementation
}
