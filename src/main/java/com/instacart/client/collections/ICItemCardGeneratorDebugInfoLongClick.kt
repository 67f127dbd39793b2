/*
 * A long-click handler for an item card. It merges the item's own debug info with the product's
 * ranking entries into one map and passes the result, titled with the item name, to the input's
 * onShowDebugInfo callback.
 */
package com.instacart.client.collections

import com.instacart.client.debuginfo.ICDebugInfo
import com.instacart.client.graphql.item.ICItemData
import com.instacart.client.graphql.item.toDebugInfo
import com.instacart.client.graphql.item.toMap
import com.instacart.client.item.cards.ICItemCardLayoutFormula

private class ICItemCardGeneratorDebugInfoLongClick(
    val itemCollectionData: ICItemCardLayoutFormula.ItemCollectionData,
    val input: ICCollectionItemsFormula.Input
) : (ICItemData, Int) -> Unit {

    override fun invoke(itemData: ICItemData, productPosition: Int) {
        val rankings = itemCollectionData.productRankingData[itemData.itemData.productId]
        // An item with no ranking entry, or an empty one, produces no debug info.
        if (rankings.isNullOrEmpty()) {
            return
        }

        val debugInfo = mutableMapOf<String, Any?>()
        debugInfo.putAll(itemData.itemData.toDebugInfo())
        // Ranking entries are added second, so any key present in both maps keeps the ranking
        // value.
        debugInfo.putAll(rankings.toMap())

        input.onShowDebugInfo?.invoke(ICDebugInfo(
            title = itemData.itemData.name,
            properties = debugInfo
        ))
    }
}
