package com.instacart.formula.internal

import com.instacart.formula.Effects
import com.instacart.formula.IFormula

/**
 * Runs a formula tree for one subscriber. Every change of state is evaluated at once, the new
 * output is handed to [onOutput] when it differs from the last one, and the effects of the
 * transition run after that evaluation, one at a time.
 */
internal class FormulaRuntime<Input, Output>(
  private val formula: IFormula<Input, Output>,
  private val onOutput: (Output) -> Unit
) {
  private var manager: FormulaManager<Input, *, Output>? = null
  private var input: Input? = null
  private var lastOutput: Any? = NONE
  private val effects = ArrayDeque<Effects>()
  private var isRunning = false
  private var isEvaluating = false
  private var evaluateAgain = false
  private var terminated = false
  private var evaluations = 0

  @Synchronized
  fun onInput(input: Input) {
    if (terminated) return
    this.input = input
    if (manager == null) manager = FormulaManager(this, formula.implementation(), input, null)
    if (isRunning) evaluateNow() else run()
  }

  /**
   * Applies [update] (the state change of a transition) and evaluates, then runs [effects].
   */
  @Synchronized
  fun onTransition(effects: Effects?, update: () -> Unit) {
    update()
    effects?.let(this.effects::addLast)
    when {
      terminated -> runEffects()
      isEvaluating -> evaluateAgain = true
      isRunning -> evaluateNow()
      else -> run()
    }
  }

  @Synchronized
  fun terminate() {
    if (terminated) return
    terminated = true
    manager?.terminate()
    if (!isRunning) runEffects()
  }

  private fun run() {
    isRunning = true
    try {
      evaluateNow()
      while (!terminated) {
        val count = evaluations
        if (manager?.updateStreams { evaluations != count } == false) continue
        val next = effects.removeFirstOrNull() ?: break
        next.execute()
      }
      if (terminated) runEffects()
    } finally {
      isRunning = false
    }
  }

  private fun evaluateNow() {
    val manager = manager ?: return
    var output: Output
    do {
      evaluateAgain = false
      isEvaluating = true
      try {
        @Suppress("UNCHECKED_CAST")
        output = manager.evaluate(input as Input)
      } finally {
        isEvaluating = false
      }
    } while (evaluateAgain && !terminated)
    evaluations++
    if (output != lastOutput) {
      lastOutput = output
      onOutput(output)
    }
  }

  private fun runEffects() {
    while (true) {
      val next = effects.removeFirstOrNull() ?: return
      next.execute()
    }
  }

  private object NONE
}
