/*
 * Converts the featured-products list query data into the item collection data used by item card
 * layouts: each item's item-data fragment becomes a sideloaded item, the item ids pass through
 * unchanged, and each ad fragment is wrapped in ICAdsFeaturedProductData.
 */
package com.instacart.client.search

import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.item.cards.ICItemCardLayoutFormula

import io.reactivex.rxjava3.functions.Function

object FeaturedProductsMapper : Function<SearchFbwFeaturedProductsListQuery.Data, ICItemCardLayoutFormula.ItemCollectionData> {

    override fun apply(data: SearchFbwFeaturedProductsListQuery.Data): ICItemCardLayoutFormula.ItemCollectionData {
        val featuredProductsList = data.searchFbwFeaturedProductsList.featuredProductsList
        return ICItemCardLayoutFormula.ItemCollectionData(
            sideloadedItems = featuredProductsList.items.map { it.fragments.itemData },
            itemIdsV4 = featuredProductsList.itemIds,
            adsFeaturedProductData = featuredProductsList.featuredProducts.map { ICAdsFeaturedProductData(it.fragments.adsFeaturedProductData) },
        )
    }
}
