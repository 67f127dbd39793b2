package com.instacart.client.youritems.outofstock

import android.content.Context
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.items.delegates.ICItemDelegateFactory
import com.instacart.design.itemcard.ItemCard

/**
 * Computes where to splice an alternatives carousel into a grid list so it lands right after the
 * row holding a given item.
 */
class ICOutOfStockAlternativesInserter(
    val itemDelegateFactory: ICItemDelegateFactory,
    val applicationContext: Context
) {
    fun findInsertionIndex(list: List<Any>, itemIdToAttachTo: String): Int {
        // find the first matching item card
        // use row trackables to enable support for both compact and standard item cards
        val trackables = list
            .mapNotNull { it as? ICTrackableRow<*> }
            .filter { it.type is ItemCard }
        // Throws NoSuchElementException when no item card has this id, so callers must only pass
        // ids present in the list.
        val row = trackables.first { (it.type as? ItemCard)?.id == itemIdToAttachTo }
        val spanCount = itemDelegateFactory.defaultItemColumnCount(applicationContext)
        val originalIndex = list.indexOf(row)
        // move to end of row
        val indexToEndOfRow = originalIndex + spanCount - (trackables.indexOf(row) % spanCount)
        // clamp to the end of the list
        return if (indexToEndOfRow > list.size) {
            list.size
        } else {
            indexToEndOfRow
        }
    }
}
