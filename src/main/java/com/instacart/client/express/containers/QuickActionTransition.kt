/*
 * Stores the latest rows state. After that state is applied, it wires quick actions for those same
 * rows through the formula, passing the transition context along.
 */
package com.instacart.client.express.containers

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

internal class QuickActionTransition(
    private val formula: ICExpressContainerFormula
) : Transition<ICExpressContainerFormula.Input, ICExpressContainerFormula.State, UCT<List<ICExpressRowType>>> {

  override fun TransitionContext<ICExpressContainerFormula.Input, ICExpressContainerFormula.State>.toResult(it: UCT<List<ICExpressRowType>>): Transition.Result<ICExpressContainerFormula.State> {
    val newState = state.copy(rowsUct = it)

    return transition(newState) {
      formula.wireQuickActions(me = formula, rowsUct = it, appConfig = this@toResult)
    }
  }
}
