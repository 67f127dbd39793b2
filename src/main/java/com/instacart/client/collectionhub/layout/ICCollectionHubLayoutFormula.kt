/*
 * Loads the collection hub layout as a retry-event formula operation, fetching by cache key and
 * category from the repo and mapping the result into an ICCollectionHubLayout.
 */
package com.instacart.client.collectionhub.layout

import com.instacart.client.collectionhub.ICCollectionHubRepo
import com.instacart.client.storefront.youritems.ICCollectionHubLayoutMapper
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICCollectionHubLayoutFormula(
    private val collectionHubRepo: ICCollectionHubRepo,
) : ICRetryEventFormula<ICCollectionHubLayoutFormula.Input, ICCollectionHubLayout>() {
    data class Input(
        val cacheKey: String,
        val collectionHubCategory: String
    )

    override fun operation(input: Input): Single<ICCollectionHubLayout> {
        /**
         * ICCollectionHubLayoutMapper is passed directly as the map function; fetch errors are not
         * caught here, so they reach the Single's subscriber.
         */
        return collectionHubRepo.fetchLayout(input.cacheKey, input.collectionHubCategory)
            .map(ICCollectionHubLayoutMapper)
    }
}
