/*
 * Provider whose every get() requests a formula anew from the injected provider and builds a new
 * section provider around it.
 */
package com.instacart.client.receipt.rate

import com.instacart.client.rate.order.rating.ICRatingStepFormula
import com.instacart.client.rate.order.rating.ICRatingStepSectionProvider
import javax.inject.Provider

internal class ICRateModule_RatingStepSectionProviderFactory(
    private val formulaProvider: Provider<ICRatingStepFormula>
) : Provider<ICRatingStepSectionProvider> {
    override fun get(): ICRatingStepSectionProvider {
        return ICRatingStepSectionProvider(formulaProvider.get())
    }
}
