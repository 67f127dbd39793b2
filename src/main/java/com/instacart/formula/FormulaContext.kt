package com.instacart.formula

/**
 * Handed to an evaluation to declare event callbacks, child formulas and streams. Callbacks and
 * children are kept across evaluations by their key, so a callback stays the same object while it
 * is declared under the same key.
 */
abstract class FormulaContext<out Input, State> internal constructor() : TransitionContext<Input, State> {

  fun callback(transition: Transition<Input, State, Unit>): () -> Unit = callback(null, transition)

  fun callback(key: Any?, transition: Transition<Input, State, Unit>): () -> Unit {
    return listener(key, transition)
  }

  @JvmName("callbackOf")
  fun <Event> callback(transition: Transition<Input, State, Unit>): () -> Unit = callback(null, transition)

  fun <Event> eventCallback(transition: Transition<Input, State, Event>): Listener<Event> {
    return eventCallback(null, transition)
  }

  fun <Event> eventCallback(key: Any?, transition: Transition<Input, State, Event>): Listener<Event> {
    return listener(key, transition)
  }

  fun <Event> onEvent(transition: Transition<Input, State, Event>): Listener<Event> = eventCallback(null, transition)

  fun <Event> onEvent(key: Any?, transition: Transition<Input, State, Event>): Listener<Event> {
    return eventCallback(key, transition)
  }

  fun <ChildOutput> child(formula: IFormula<Unit, ChildOutput>): ChildOutput = child(formula, Unit)

  abstract fun <ChildInput, ChildOutput> child(formula: IFormula<ChildInput, ChildOutput>, input: ChildInput): ChildOutput

  /**
   * Callbacks and children declared inside [create] are kept under [key], so the same declarations
   * made for different items don't collide.
   */
  abstract fun <Value> key(key: Any?, create: () -> Value): Value

  abstract fun updates(init: StreamBuilder<Input, State>.() -> Unit): List<BoundStream<*>>

  /**
   * Keys of the callbacks and children declared between [Scopes.enterScope] and [Scopes.endScope]
   * are joined with the scope's key, as inside [key].
   */
  val listeners: Scopes = Scopes(this)

  class Scopes internal constructor(private val context: FormulaContext<*, *>) {
    fun enterScope(key: Any?) = context.enterScope(key)

    fun endScope() = context.endScope()
  }

  internal abstract fun enterScope(key: Any?)

  internal abstract fun endScope()

  internal abstract fun <Event> listener(key: Any?, transition: Transition<Input, State, Event>): com.instacart.formula.internal.ListenerImpl<@UnsafeVariance Input, State, Event>
}
