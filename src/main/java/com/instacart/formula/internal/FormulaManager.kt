package com.instacart.formula.internal

import com.instacart.formula.BoundStream
import com.instacart.formula.Cancelable
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.FormulaContext
import com.instacart.formula.IFormula
import com.instacart.formula.Snapshot
import com.instacart.formula.StreamBuilder
import com.instacart.formula.Transition

/**
 * Runs one formula instance: keeps its input and state, evaluates it when either changed, keeps
 * its children by key, and starts and stops the streams its evaluation declares.
 */
internal class FormulaManager<Input, State, Output>(
  private val runtime: FormulaRuntime<*, *>,
  private val formula: Formula<Input, State, Output>,
  initialInput: Input,
  private val parent: FormulaManager<*, *, *>?
) {
  private var input: Input = initialInput
  private var state: State = formula.initialState(initialInput)
  private var evaluation: Evaluation<Output>? = null
  private var dispatcher: TransitionDispatcher<Input, State>? = null
  private var dirty = true
  private val listeners = Listeners()
  private val children = LinkedHashMap<Any?, FormulaManager<*, *, *>>()
  private val requestedChildren = HashSet<Any?>()
  private val running = LinkedHashMap<Any, Cancelable?>()
  var terminated = false
    private set

  fun evaluate(newInput: Input): Output {
    val last = evaluation
    if (last != null && !dirty && newInput == input) return last.output
    if (last != null && newInput != input) {
      state = formula.onInputChanged(input, newInput, state)
    }
    input = newInput
    dirty = false
    val dispatcher = TransitionDispatcher(this, input, state)
    this.dispatcher = dispatcher
    val snapshot = SnapshotImpl(input, state, ContextImpl(dispatcher))
    val result = with(formula) { snapshot.evaluate() }
    listeners.disableUnrequested()
    val unused = children.keys.filter { it !in requestedChildren }
    requestedChildren.clear()
    unused.forEach { children.remove(it)?.terminate() }
    dispatcher.running = true
    evaluation = result
    return result.output
  }

  fun updateState(newState: State) {
    state = newState
    var manager: FormulaManager<*, *, *>? = this
    while (manager != null) {
      manager.dirty = true
      manager = manager.parent
    }
  }

  fun onTransition(effects: Effects?, update: () -> Unit) = runtime.onTransition(effects, update)

  /**
   * Stops the streams that are no longer declared and starts the new ones, children after their
   * parent. Returns false when a started stream led to a new evaluation, so the caller starts over.
   */
  fun updateStreams(stale: () -> Boolean): Boolean {
    if (terminated) return true
    val declared = evaluation?.updates.orEmpty()
    val keys = declared.mapTo(HashSet()) { it.key }
    running.keys.filter { it !in keys }.forEach { running.remove(it)?.cancel() }
    for (bound in declared) {
      if (terminated) return true
      if (running.containsKey(bound.key)) continue
      running[bound.key] = null
      running[bound.key] = start(bound)
      if (stale()) return false
    }
    for (child in children.values.toList()) {
      if (!child.updateStreams(stale)) return false
    }
    return true
  }

  private fun <Event> start(bound: BoundStream<Event>): Cancelable? {
    val listener = bound.listener
    return bound.stream.start { event -> listener.invoke(event) }
  }

  fun terminate() {
    if (terminated) return
    terminated = true
    dispatcher?.let {
      it.terminated = true
      it.running = true
    }
    children.values.forEach { it.terminate() }
    children.clear()
    val streams = running.values.toList()
    running.clear()
    streams.forEach { it?.cancel() }
    listeners.disableAll()
  }

  private inner class ContextImpl(
    private val dispatcher: TransitionDispatcher<Input, State>
  ) : FormulaContext<Input, State>() {
    private var scope: Any? = null

    override val input: Input get() = dispatcher.input
    override val state: State get() = dispatcher.state

    override fun <ChildInput, ChildOutput> child(formula: IFormula<ChildInput, ChildOutput>, input: ChildInput): ChildOutput {
      val baseKey = JoinedKey(scope, JoinedKey(formula.type(), formula.key(input)))
      var key: Any = baseKey
      var index = 1
      while (key in requestedChildren) key = JoinedKey(baseKey, index++)
      requestedChildren += key
      @Suppress("UNCHECKED_CAST")
      val child = children.getOrPut(key) {
        FormulaManager(runtime, formula.implementation(), input, this@FormulaManager)
      } as FormulaManager<ChildInput, *, ChildOutput>
      return child.evaluate(input)
    }

    override fun <Value> key(key: Any?, create: () -> Value): Value {
      val outer = scope
      scope = JoinedKey(outer, key)
      try {
        return create()
      } finally {
        scope = outer
      }
    }

    private val outerScopes = ArrayList<Any?>()

    override fun enterScope(key: Any?) {
      outerScopes.add(scope)
      scope = JoinedKey(scope, key)
    }

    override fun endScope() {
      scope = outerScopes.removeAt(outerScopes.lastIndex)
    }

    override fun updates(init: StreamBuilder<Input, State>.() -> Unit): List<com.instacart.formula.BoundStream<*>> {
      val builder = StreamBuilder(this)
      key(StreamBuilder::class) { builder.init() }
      return builder.streams
    }

    override fun <Event> listener(key: Any?, transition: Transition<Input, State, Event>): ListenerImpl<Input, State, Event> {
      return this@FormulaManager.listeners.initOrFindListener(JoinedKey(scope, key ?: transition::class), transition, dispatcher)
    }
  }

  private class SnapshotImpl<Input, State>(
    override val input: Input,
    override val state: State,
    override val context: FormulaContext<Input, State>
  ) : Snapshot<Input, State>
}
