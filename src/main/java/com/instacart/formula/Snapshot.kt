package com.instacart.formula

/**
 * What an evaluation sees: the current input and state, and the context to declare callbacks,
 * children and streams (also reachable here directly).
 */
interface Snapshot<out Input, State> {
  val input: Input
  val state: State
  val context: FormulaContext<Input, State>

  fun callback(transition: Transition<Input, State, Unit>): () -> Unit = context.callback(transition)

  fun callback(key: Any?, transition: Transition<Input, State, Unit>): () -> Unit = context.callback(key, transition)

  fun <Event> eventCallback(transition: Transition<Input, State, Event>): Listener<Event> = context.eventCallback(transition)

  fun <Event> eventCallback(key: Any?, transition: Transition<Input, State, Event>): Listener<Event> {
    return context.eventCallback(key, transition)
  }

  fun <ChildOutput> child(formula: IFormula<Unit, ChildOutput>): ChildOutput = context.child(formula)

  fun <ChildInput, ChildOutput> child(formula: IFormula<ChildInput, ChildOutput>, input: ChildInput): ChildOutput {
    return context.child(formula, input)
  }

  fun updates(init: StreamBuilder<Input, State>.() -> Unit): List<BoundStream<*>> = context.updates(init)
}
