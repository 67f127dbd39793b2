package com.instacart.client.collectionhub.childcollections

import com.instacart.client.collectionhub.ICCollectionHubRepo
import com.instacart.client.graphql.core.fragment.Coordinates
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.item.ICProductRankingScore
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

/**
 * Loads the products of one hub collection (by id, or by slug when there is no id) for the child
 * collection rows: the items that pass [Input.itemFilter], their ids in the same order, each
 * product's ranking scores and the retailer header's click event.
 */
class ICCollectionHubCollectionProductsFormula(
    val collectionHubRepo: ICCollectionHubRepo
) : ICRetryEventFormula<ICCollectionHubCollectionProductsFormula.Input, ICCollectionHubCollectionProductsFormula.Output>() {

    data class Input(
        val key: String,
        val collectionId: String?,
        val collectionSlug: String?,
        val retailerId: String,
        val cacheKey: String,
        val postalCode: String,
        val coordinates: Coordinates,
        val productLimit: Int,
        val collectionHubCategory: String,
        val itemFilter: (ItemData) -> Boolean,
        val filters: List<Pair<String, String>>
    )

    data class Output(
        val retailerClickEvent: TrackingEvent?,
        val itemCollectionData: ICItemCardLayoutFormula.ItemCollectionData
    )

    override fun operation(input: Input): Single<Output> {
        return collectionHubRepo.fetchCollectionProducts(
            ICCollectionHubRepo.CollectionProductsQueryParams(
                cacheKey = input.cacheKey,
                retailerId = input.retailerId,
                postalCode = input.postalCode,
                coordinates = input.coordinates,
                collectionId = input.collectionId,
                collectionSlug = input.collectionSlug,
                collectionHubCategory = input.collectionHubCategory,
                first = input.productLimit,
                productLimit = input.productLimit,
                filters = input.filters
            )
        ).map { products ->
            val trackingEvent = products.collection.viewSection.hubRetailerHeaderClickTrackingEvent?.fragments?.trackingEvent
            // itemIds comes from the filtered items, so ids and items stay aligned.
            val items = products.items.map { it.fragments.itemData }.filter { input.itemFilter(it) }
            val itemIds = items.map { it.id }
            // Missing ranking info gives an empty map; duplicate ids keep the last entry.
            val rankingScores = (products.rankingInfo ?: emptyList()).associate { info ->
                info.id to info.scores.map { ICProductRankingScore(it.name, it.value) }
            }
            Output(
                retailerClickEvent = trackingEvent,
                itemCollectionData = ICItemCardLayoutFormula.ItemCollectionData(items, itemIds, emptyList(), rankingScores)
            )
        }
    }
}
