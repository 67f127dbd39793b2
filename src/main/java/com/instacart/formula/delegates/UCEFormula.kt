/*
 * Runs observable(input) inside a formula whose state is also its output. Each event replaces the
 * stored event, while the stored value changes only when the event carries content. Subclasses
 * provide only the observable.
 */
package com.instacart.formula.delegates

import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.IFormula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

/**
 * Exposes the UCE events of [observable] together with the last content value received.
 */
abstract class UCEFormula<Input: Any, C: Any, E: Any> : IFormula<Input, UCEFormula.Output<C, E>> {
  private val implementation: Formula<Input, Output<C, E>, Output<C, E>> = object : Formula<Input, Output<C, E>, Output<C, E>>() {
    override fun initialState(input: Input): Output<C, E> {
      // The output starts as loading with no value until the stream's first event.
      return Output()
    }

    override fun Snapshot<Input, Output<C, E>>.evaluate(): Evaluation<Output<C, E>> {
      return Evaluation(
          state,
          context.updates {
            // the input is the stream key, so a new input restarts the stream
            onEvent(stream = RxStream.fromObservable(key = input) { observable(input) }) {
              // For example, content A followed by loading gives event loading with value A, and a
              // later error still keeps A.
              transition(state.copy(event = it, value = it.contentOrNull() ?: state.value))
            }
          }
      )
    }
  }

  abstract fun observable(input: Input): Observable<UCE<C, E>>

  final override fun implementation(): Formula<Input, *, Output<C, E>> = implementation

  data class Output<C: Any, E: Any>(
      val event: UCE<C, E> = Type.Loading.UnitType,
      val value: C? = null
  )
}
