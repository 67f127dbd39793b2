package com.instacart.formula

/**
 * A formula turns its input and state into an output. State starts from [initialState] and is
 * changed only by transitions.
 */
abstract class Formula<Input, State, Output> : IFormula<Input, Output> {

  abstract fun initialState(input: Input): State

  /**
   * Called when the parent passes an input that is not equal to the previous one.
   */
  open fun onInputChanged(oldInput: Input, input: Input, state: State): State = state

  abstract fun Snapshot<Input, State>.evaluate(): Evaluation<Output>

  final override fun implementation(): Formula<Input, *, Output> = this
}
