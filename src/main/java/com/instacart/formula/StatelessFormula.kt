package com.instacart.formula

/**
 * A formula without state of its own.
 */
abstract class StatelessFormula<Input, Output> : Formula<Input, Unit, Output>() {
  final override fun initialState(input: Input) = Unit
}
