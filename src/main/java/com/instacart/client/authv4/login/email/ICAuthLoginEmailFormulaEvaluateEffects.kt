/*
 * Effects whose action depends on the wrapped target. A formula records a navigate-back event, and
 * a transition context calls its input's flow-completion callback with null.
 */
package com.instacart.client.authv4.login.email

import com.instacart.client.orderissues.ICOrderIssuesFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

// Shared by the back-navigation and the flow-completion callbacks; the target decides which one runs.
@JvmInline
value class ICAuthLoginEmailFormulaEvaluateEffects(private val target: Any) : Effects {
  constructor(formula: ICAuthLoginEmailFormula) : this(target = formula)
  constructor(context: TransitionContext<*, *>) : this(target = context)

  override fun execute() {
    // A target of any other type does nothing here, since the when has no else branch and the
    // primary constructor accepts Any.
    when (target) {
      is ICAuthLoginEmailFormula -> {
        target.analytics.trackNavigateBack()
      }
      is TransitionContext<*, *> -> {
        // The cast requires the context's input to be an ICOrderIssuesFormula.Input; any other
        // input throws ClassCastException when execute runs.
        val input = target.input as ICOrderIssuesFormula.Input
        input.onFlowComplete.invoke(null)
      }
    }
  }
}
