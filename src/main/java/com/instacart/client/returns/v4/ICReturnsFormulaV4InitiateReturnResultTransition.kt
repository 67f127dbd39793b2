/*
 * Transition that accepts any UCT event and returns none(), leaving state unchanged and running no
 * effect.
 */
package com.instacart.client.returns.v4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

object ICReturnsFormulaV4InitiateReturnResultTransition : Transition<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State, UCT<*>> {

    override fun TransitionContext<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>.toResult(event: UCT<*>): Transition.Result<ICReturnsFormulaV4.State> = none()
}
