/*
 * Holds a V3 cart configuration with optional meta and item ids, and compares its items against a
 * previously known index to sort them into added, updated and removed. getDiff applies the
 * caller's filter first, so configuration items the filter rejects count as absent, and existing
 * entries for them land in removed. The result also keeps the full filtered list.
 */
package com.instacart.client.api.cart.v3

import com.instacart.client.api.cart.ICCartConfigurationV3
import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.meta.ICV3Meta

data class ICCartUpdate(
    val configuration: ICCartConfigurationV3,
    val meta: ICV3Meta? = null,
    val updateItemIdsV3: List<String> = emptyList()
) {
    data class Diff(
        val all: List<ICCartItem>,
        val added: List<ICCartItem>,
        val updated: List<ICCartItem>,
        val removed: List<ICCartItem>
    )

    /**
     * Compares the filtered items of this configuration with [existingItemIndex],
     * keyed by legacy item id.
     */
    fun getDiff(
        existingItemIndex: Map<ICLegacyItemId, ICCartItem>,
        filter: (ICCartItem) -> Boolean
    ): Diff {
        val filteredCartItems = configuration.items.filter(filter)
        /**
         * If two filtered items share a legacy id, associateBy keeps the last one, so only that
         * one is used for the removal check.
         */
        val itemMap = filteredCartItems.associateBy { it.legacyItemId }

        val added = mutableListOf<ICCartItem>()
        val removed = mutableListOf<ICCartItem>()
        val updated = mutableListOf<ICCartItem>()

        for (item in existingItemIndex.values) {
            val legacyItemId = item.legacyItemId
            if (itemMap[legacyItemId] == null) {
                removed.add(item)
            }
        }

        /**
         * With existing ids A and B and filtered ids B and C, A goes to removed, C to added, and B
         * to updated only if it is not equal to its existing entry.
         */
        for (item in filteredCartItems) {
            val legacyItemId = item.legacyItemId
            val existingItem = existingItemIndex[legacyItemId]
            if (existingItem == null) {
                added.add(item)
            } else if (existingItem != item) {
                updated.add(item)
            }
        }

        return Diff(filteredCartItems, added, updated, removed)
    }
}
