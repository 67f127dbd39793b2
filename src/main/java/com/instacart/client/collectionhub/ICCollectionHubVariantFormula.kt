/*
 * Declares a formula that takes a cache key and a hub category and yields the hub variant name,
 * wrapped in a UCE output whose errors are retryable.
 */
package com.instacart.client.collectionhub

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.IFormula
import com.instacart.formula.delegates.UCEFormula

interface ICCollectionHubVariantFormula : IFormula<ICCollectionHubVariantFormula.Input, UCEFormula.Output<ICCollectionHubVariantFormula.Output, ICRetryableException>> {
    data class Input(
        val cacheKey: String,
        val category: String
    )

    data class Output(
        val collectionHubVariant: String
    )
}
