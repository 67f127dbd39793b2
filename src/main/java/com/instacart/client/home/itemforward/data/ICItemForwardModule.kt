/*
 * Holds an item-forward module ready for display, pairing a retailer and collection identity with
 * its loaded item cards. It derives a per-item element load id from the collection's load id and
 * the order of its sideloaded items.
 */
package com.instacart.client.home.itemforward.data

import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.item.cards.ICItemQuickAddAndPriceVisibility
import com.instacart.client.page.analytics.ICElement

data class ICItemForwardModule(
    val id: String,
    val title: String,
    val retailer: ICElement<ICRetailerServices>,
    val collectionSubjectName: String?,
    val collectionSubjectId: String?,
    val collectionSlug: String,
    val itemCollectionData: ICElement<ICItemCardLayoutFormula.ItemCollectionData>,
    val quickAddAndPriceVisibility: ICItemQuickAddAndPriceVisibility,
    val trackingProperties: Map<String, Any>,
) {

    // Appends the item id at the given position; falls back to the collection's load id when out of range.
    fun itemElementLoadId(position: Int): String {
        val items = itemCollectionData.data.sideloadedItems
        // With no sideloaded items, lastIndex is -1, so the range 0..-1 is empty and every
        // position, negative ones included, takes the fallback.
        val elementLoadId = if (position in 0..items.lastIndex) {
            // Example: a load id of L and an item id of 7 at position 0 give L_7.
            itemCollectionData.elementLoadId + "_" + items[position].id
        } else {
            itemCollectionData.elementLoadId
        }
        return elementLoadId
    }
}
