/*
 * Rebuilds the prices map in state from each emitted list, keyed by V3 item id.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.items.pricing.pricingattrsusecase.ICPricingAttributes
import com.instacart.design.itemcard.Price
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object FetchPricesTransition :
    Transition<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State, List<ICPricingAttributes>> {
    override fun TransitionContext<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State>.toResult(event: List<ICPricingAttributes>): Transition.Result<ICGoldilocksReplacementsFormula.State> {
        val newPrices = event
        return transition(state.copy(
            prices = newPrices.associate { pricing ->
                // Keep the previously known price while a new one is loading
                pricing.itemIdV3 to if (pricing.price is Price.Loading) state.prices[pricing.itemIdV3] ?: pricing
                else pricing
            }.toMutableMap()
        ))
    }
}
