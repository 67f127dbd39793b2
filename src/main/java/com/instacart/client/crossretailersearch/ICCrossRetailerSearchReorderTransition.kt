package com.instacart.client.crossretailersearch

import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.Input
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.State
import com.instacart.client.reorder.providers.ICReorderItemListModuleFormulaLambda0
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

class ICCrossRetailerSearchReorderTransition(
    private val formula: ICCrossRetailerSearchFormula,
    private val data: ICCrossRetailerData
) : Transition<Input, State, UCE<*, *>> {
    /**
     * Stores the event as selectedUce and also runs ICReorderItemListModuleFormulaLambda0 with the
     * event, formula, context and data.
     */
    override fun TransitionContext<Input, State>.toResult(event: UCE<*, *>): Transition.Result<State> = transition(state.copy(
        selectedUce = event
    ), ICReorderItemListModuleFormulaLambda0(event, formula, this, data))
}
