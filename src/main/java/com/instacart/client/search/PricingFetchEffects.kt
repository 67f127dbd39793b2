package com.instacart.client.search

import com.instacart.formula.Effects

/**
 * Asks the pricing use case to fetch pricing for [itemIds] under [tag]; results arrive through the
 * pricing stream keyed by the same tag.
 */
internal class PricingFetchEffects(
    private val formula: ICSearchFormula,
    private val tag: String,
    private val itemIds: List<String>,
) : Effects {
    override fun execute() {
        formula.pricingUseCase.fetchPrices(tag, itemIds)
    }
}
