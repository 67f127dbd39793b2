package com.instacart.client.express.containers

import com.instacart.formula.Effects

/**
 * Asks once for the loyalty programs and cards of the configuration's [cacheKey]; the programs
 * info stream of the formula receives the answer.
 */
internal class ICExpressContainerFetchProgramsInfoEffect(
    private val formula: ICExpressContainerFormula,
    private val cacheKey: String,
) : Effects {
    override fun execute() {
        formula.v4LoyaltyCardService.fetchProgramsInfo(cacheKey)
    }
}
