/*
 * Fetches the on-load placement for a collection hub category and wraps it in Output as a
 * retry-event formula operation. Fetch failures are swapped for empty data, so the returned Single
 * does not fail because of the fetch.
 */
package com.instacart.client.collectionhub.onload

import com.instacart.client.collectionhub.ICCollectionHubRepo
import com.instacart.client.collectionhub.OnLoadCollectionHubPlacementQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICCollectionHubOnLoadModalFormula(
    private val collectionHubRepo: ICCollectionHubRepo
) : ICRetryEventFormula<ICCollectionHubOnLoadModalFormula.Input, ICCollectionHubOnLoadModalFormula.Output>() {

    /**
     * bannerCacheKey is nullable and is handed to the repo as is.
     */
    data class Input(
        val category: String,
        val cacheKey: String,
        val postalCode: String,
        val bannerCacheKey: String?,
    )

    data class Output(
        val onLoadPlacement: OnLoadCollectionHubPlacementQuery.OnLoadCollectionHubPlacement?
    )

    override fun operation(input: Input): Single<Output> {
        return collectionHubRepo.fetchOnLoadPlacement(
            rootCacheKey = input.cacheKey,
            postalCode = input.postalCode,
            category = input.category,
            bannerCacheKey = input.bannerCacheKey
        ).onErrorReturn {
            // Any fetch error becomes Data with a null placement, so callers get Output(null)
            // instead of an error.
            OnLoadCollectionHubPlacementQuery.Data(null)
        }.map {
            // A failed fetch and a response whose placement is null both yield
            // Output(onLoadPlacement = null).
            Output(onLoadPlacement = it.onLoadCollectionHubPlacement)
        }
    }
}
