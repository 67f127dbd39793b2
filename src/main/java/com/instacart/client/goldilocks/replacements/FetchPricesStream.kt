/*
 * Subscribes to price updates from the pricing use case under the key ExtractPricesEffects fetches
 * with, asking for no sale price tag.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.items.pricing.pricingattrsusecase.ICPricingAttributes
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

internal class FetchPricesStream(
    private val formula: ICGoldilocksReplacementsFormula
) : RxStream<List<ICPricingAttributes>> {
    /**
     * A constant key keeps a single subscription to the price updates.
     */
    override fun key(): Any {
        return Unit
    }

    override fun observable(): Observable<List<ICPricingAttributes>> {
        return formula.pricingUseCase.onNewPrices(
            key = "goldilocks replacements v4",
            showSalePriceTag = false
        )
    }
}
