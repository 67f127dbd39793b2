/*
 * Fetches the collection hub's placements from ICCollectionHubRepo for a cache key, postal code
 * and category. It turns the response into an Output that wraps each placement in ICElement. The
 * class supplies this as the operation of ICRetryEventFormula.
 */
package com.instacart.client.collectionhub.overviewtab

import com.instacart.client.collectionhub.CollectionHubPlacementsQuery
import com.instacart.client.collectionhub.ICCollectionHubRepo
import com.instacart.client.collectionhub.data.ICCollectionHubData
import com.instacart.client.page.analytics.ICElement
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICCollectionHubOverviewTabFormula(
    val collectionHubRepo: ICCollectionHubRepo
) : ICRetryEventFormula<ICCollectionHubOverviewTabFormula.Input, ICCollectionHubOverviewTabFormula.Output>() {
    data class Input(
        val cacheKey: String,
        val category: String,
        val postalCode: String,
        val addressId: String?,
        val collectionHubData: ICCollectionHubData
    )

    data class Output(
        val placements: List<ICElement<CollectionHubPlacementsQuery.CollectionHubPlacement>>
    )

    override fun operation(input: Input): Single<Output> {
        /**
         * The repo takes the postal code before the category, the reverse of Input's field order.
         * Placements keep the response's order, and an empty list gives an Output with no
         * placements. An error from the Single skips the map and reaches the subscriber unchanged.
         */
        return collectionHubRepo.fetchPlacements(
            input.cacheKey,
            input.postalCode,
            input.category
        )
            .map { data ->
                Output(
                    placements = data.collectionHubPlacements.map { placement ->
                        ICElement(data = placement)
                    }
                )
            }
    }
}
