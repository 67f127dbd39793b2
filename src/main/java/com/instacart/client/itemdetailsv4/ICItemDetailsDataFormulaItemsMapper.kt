/*
 * Unwraps the ItemData fragment from the fetched ICItemData, so the item stream emits only
 * ItemData.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.graphql.item.ICItemData
import com.instacart.client.graphql.item.fragment.ItemData
import io.reactivex.rxjava3.functions.Function

object ICItemDetailsDataFormulaItemsMapper : Function<ICItemData, ItemData> {
    override fun apply(t: ICItemData): ItemData = t.itemData
}
