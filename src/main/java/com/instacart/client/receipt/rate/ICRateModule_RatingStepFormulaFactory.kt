/*
 * Provider that builds a new ICRatingStepFormula on every get(), asking its own provider for a
 * bridge each time.
 */
package com.instacart.client.receipt.rate

import com.instacart.client.rate.order.ICOrderRatingBridge
import com.instacart.client.rate.order.rating.ICRatingStepFormula
import javax.inject.Provider

internal class ICRateModule_RatingStepFormulaFactory(
    private val bridgeProvider: Provider<ICOrderRatingBridge>
) : Provider<ICRatingStepFormula> {
    override fun get(): ICRatingStepFormula {
        return ICRatingStepFormula(bridgeProvider.get())
    }
}
