/*
 * Turns featured-products collection data into featured search results, and fetches that data for
 * a search. fetchFbwProductsResults builds the list query from the search ids and product ids. It
 * runs the query through the repo's Apollo API under the cache key, shapes the response into
 * ItemCollectionData and then passes it through FeaturedSearchResultsMapper. The mapper keeps the
 * collection data alongside the result items it builds from it.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.Input as GraphInput
import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.ICItemData
import com.instacart.client.item.cards.ICItemCardLayoutFormula

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object FeaturedSearchResultsMapper : Function<ICItemCardLayoutFormula.ItemCollectionData, ICFeaturedSearchResults> {

    override fun apply(data: ICItemCardLayoutFormula.ItemCollectionData): ICFeaturedSearchResults {
        // Position of each sideloaded item within itemIdsV4
        val itemPlacements = data.sideloadedItems.associate { it.id to data.itemIdsV4.indexOf(it.id) }
        // Each sideloaded item becomes a result at its position in itemIdsV4, found by indexOf,
        // which yields -1 for an id missing from that list; for example, itemIdsV4 [a, b, c] with
        // sideloaded [c, a] gives indices 2 and 0. Each result gets a fresh random elementLoadId
        // and no badges or featured product data.
        val resultItems = data.sideloadedItems.map { item ->
            ICSearchResultItem.from(
                index = itemPlacements[item.id] ?: -1,
                item = ICItemData(
                    elementLoadId = randomUUID(),
                    itemData = item,
                ),
                badges = emptyList(),
                featuredProductDataList = emptyList(),
            )
        }
        return ICFeaturedSearchResults(
            results = resultItems,
            itemCollectionData = data,
        )
    }
}

/**
 * The featured products list shown beside the results of [query], for the given primary
 * product ids.
 */
fun ICSearchRepo.fetchFbwProductsResults(
    retailerInventorySessionToken: String,
    cacheKey: String,
    query: String,
    searchIds: ICSearchIds,
    productIds: List<String>,
    searchFeaturedList: SearchResultLayoutQuery.SecondarySearchFeaturedProductsList?,
): Single<ICFeaturedSearchResults> {
    val fbwQuery = SearchFbwFeaturedProductsListQuery(
        retailerInventorySessionToken = retailerInventorySessionToken,
        pageViewId = GraphInput.fromNullable(searchIds.pageViewId),
        query = query,
        searchId = GraphInput.fromNullable(searchIds.searchId),
        productIds = productIds,
    )
    return apolloApi.query(cacheKey, fbwQuery)
        .map { data ->
            val list = data.searchFbwFeaturedProductsList.featuredProductsList
            ICItemCardLayoutFormula.ItemCollectionData(
                sideloadedItems = list.items.map { it.fragments.itemData },
                itemIdsV4 = list.itemIds,
                adsFeaturedProductData = list.featuredProducts.map { ICAdsFeaturedProductData(it.fragments.adsFeaturedProductData) },
            )
        }
        .map(FeaturedSearchResultsMapper)
}
