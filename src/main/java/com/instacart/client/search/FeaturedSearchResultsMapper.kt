package com.instacart.client.search

import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.item.ICItemData
import com.instacart.client.item.cards.ICItemCardLayoutFormula

import io.reactivex.rxjava3.functions.Function

object FeaturedSearchResultsMapper : Function<ICItemCardLayoutFormula.ItemCollectionData, ICFeaturedSearchResults> {

    /**
     * Wraps each sideloaded item as a result item at its position in itemIdsV4. Items missing from
     * itemIdsV4 get index -1.
     */
    override fun apply(data: ICItemCardLayoutFormula.ItemCollectionData): ICFeaturedSearchResults {
        // Position of each sideloaded item within itemIdsV4
        val itemPlacements = data.sideloadedItems.associate { it.id to data.itemIdsV4.indexOf(it.id) }
        // Badges and featured products are always empty here, unlike in FetchResults.
        val resultItems = data.sideloadedItems.map { item ->
            ICSearchResultItem.from(
                index = itemPlacements[item.id] ?: -1,
                itemData = ICItemData(
                    universalId = randomUUID(),
                    serverData = item,
                ),
                productBadges = emptyList(),
                featuredProducts = emptyList(),
            )
        }
        return ICFeaturedSearchResults(
            resultItems = resultItems,
            itemCollectionData = data,
        )
    }
}
