package com.instacart.formula.internal

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * The transition context of one evaluation. Listeners declared by that evaluation hand their
 * results to it; the formula's state changes through [handleTransition].
 */
internal class TransitionDispatcher<Input, State>(
  private val manager: FormulaManager<Input, State, *>,
  override val input: Input,
  override val state: State
) : TransitionContext<Input, State> {
  /**
   * False while the evaluation runs: events may not be sent then.
   */
  var running: Boolean = false
  var terminated: Boolean = false
  val transitionId = TransitionId()

  fun handleTransition(result: Transition.Result<State>) {
    when (result) {
      is Transition.Result.Stateful -> manager.onTransition(result.effects) {
        // A transition to an equal state changes nothing to evaluate.
        if (!terminated && result.state != state) {
          transitionId.transitioned = true
          manager.updateState(result.state)
        }
      }
      is Transition.Result.OnlyEffects -> manager.onTransition(result.effects) {}
      Transition.Result.None -> Unit
    }
  }
}

/**
 * Marks that the state of the evaluation it belongs to has been replaced.
 */
internal class TransitionId {
  var transitioned = false

  fun hasTransitioned() = transitioned
}
