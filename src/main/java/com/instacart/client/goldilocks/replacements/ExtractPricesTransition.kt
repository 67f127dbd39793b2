/*
 * Collects item ids from each data output so their prices can be fetched. It merges the legacy V3
 * ids of all suggested and regular replacement items into the ids already in state. It then stores
 * the union as pricesIds and passes it to ExtractPricesEffects.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.goldilocks.replacements.v4.data.ICGoldilocksReplacementsDataFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ExtractPricesTransition(
    private val formula: ICGoldilocksReplacementsFormula
) : Transition<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State, ICGoldilocksReplacementsDataFormula.Output> {
    override fun TransitionContext<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State>.toResult(event: ICGoldilocksReplacementsDataFormula.Output): Transition.Result<ICGoldilocksReplacementsFormula.State> {
        val dataOutput = event
        val ids = mutableSetOf<String>()
        // Starting from the stored ids makes the set only grow, so each fetch asks for every id
        // seen so far. For example, stored {a} plus items b and a gives {a, b}.
        ids.addAll(state.pricesIds)

        dataOutput.replacementChoices.forEach { choice ->
            choice.suggestedReplacementItems?.items.orEmpty().forEach { item ->
                ids.add(item.fragments.replacementItem.legacyV3Id)
            }
            choice.replacementItems?.items.orEmpty().forEach { item ->
                ids.add(item.fragments.replacementItem.legacyV3Id)
            }
        }
        return transition(state.copy(
            pricesIds = ids
        ), ExtractPricesEffects(formula, ids))
    }
}
