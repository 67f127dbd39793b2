/*
 * Runs observable(input) inside a formula whose state is its output, pairing the latest UCT event
 * with the last content value seen. The stream is keyed by input, so changing input restarts it.
 * Subclasses provide only the observable.
 */
package com.instacart.formula.delegates

import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.IFormula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

abstract class UCTFormula<Input: Any, C: Any> : IFormula<Input, UCTFormula.Output<C>> {
  val implementation: Formula<Input, Output<C>, Output<C>> = object : Formula<Input, Output<C>, Output<C>>() {
    override fun initialState(input: Input): Output<C> {
      return Output()
    }

    override fun Snapshot<Input, Output<C>>.evaluate(): Evaluation<Output<C>> {
      return Evaluation(
          state,
          context.updates {
            // the input is the stream key, so a new input restarts the stream
            onEvent(stream = RxStream.fromObservable(key = input) { observable(input) }) {
              // When an event has no content, the previous value is kept, so content A followed by
              // loading still reports value A.
              transition(state.copy(event = it, value = it.contentOrNull() ?: state.value))
            }
          }
      )
    }
  }

  abstract fun observable(input: Input): Observable<UCT<C>>

  final override fun implementation(): Formula<Input, *, Output<C>> = implementation

  data class Output<C: Any>(
      val event: UCT<C> = Type.Loading.UnitType,
      val value: C? = null
  )
}
