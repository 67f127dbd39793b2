package com.instacart.client.crossretailersearch

import com.instacart.client.browse.items.ICItemFormulaQuickActionLambda0
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.Input
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.State
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

class ICCrossRetailerSearchQuickActionTransition(
    private val formula: ICCrossRetailerSearchFormula
) : Transition<Input, State, UCE<*, *>> {
    override fun TransitionContext<Input, State>.toResult(
        event: UCE<*, *>
    ): Transition.Result<State> = transition(state.copy(uce = event), ICItemFormulaQuickActionLambda0(event, formula, this))
}
