package com.instacart.client.crossretailersearch

import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.charity.ICCharityFormulaLambda0
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.Input
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.State
import com.instacart.client.crossretailersearch.recipes.ICCrossRetailerSearchRecipeResult
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Handles a recipe result by delegating the state change to ICCharityFormulaLambda0 with the
 * bundle, data, event, context and formula.
 */
class ICCrossRetailerSearchRecipeTransition(
    private val bundle: ICV3Bundle,
    private val data: ICCrossRetailerData,
    private val formula: ICCrossRetailerSearchFormula
) : Transition<Input, State, ICCrossRetailerSearchRecipeResult> {
    override fun TransitionContext<Input, State>.toResult(event: ICCrossRetailerSearchRecipeResult): Transition.Result<State> =
        transition(ICCharityFormulaLambda0(bundle, data, event, this, formula))
}
