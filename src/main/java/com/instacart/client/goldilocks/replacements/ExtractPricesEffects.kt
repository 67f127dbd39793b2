/*
 * Asks the pricing use case to fetch prices for the given ids under the same key that
 * FetchPricesStream passes to onNewPrices.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.formula.Effects

internal class ExtractPricesEffects(
    private val formula: ICGoldilocksReplacementsFormula,
    private val ids: Set<String>
) : Effects {
    override fun execute() {
        formula.pricingUseCase.fetchPrices(
            key = "goldilocks replacements v4",
            itemIds = ids.toList()
        )
    }
}
