/*
 * Holds featured search results together with their item-card collection data.
 */
package com.instacart.client.search

import com.instacart.client.item.cards.ICItemCardLayoutFormula

data class ICFeaturedSearchResults(
    val results: List<ICSearchResultItem>,
    val itemCollectionData: ICItemCardLayoutFormula.ItemCollectionData
)
