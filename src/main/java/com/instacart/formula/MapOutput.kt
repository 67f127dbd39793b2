package com.instacart.formula

/**
 * The same formula with its output mapped by [map].
 */
fun <Input, Output, NewOutput> IFormula<Input, Output>.mapOutput(map: (Output) -> NewOutput): IFormula<Input, NewOutput> {
  val formula = this
  return object : StatelessFormula<Input, NewOutput>() {
    override fun key(input: Input): Any? = formula.key(input)

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<NewOutput> {
      return Evaluation(map(context.child(formula, input)))
    }
  }
}
