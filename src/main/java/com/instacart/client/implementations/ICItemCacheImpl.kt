/*
 * Keeps full item objects in an ICLruMap created with 6, keyed by item id. Lookups return the
 * caller's default value through the map's get.
 */
package com.instacart.client.implementations

import com.instacart.client.api.items.v2.ICItem
import com.instacart.client.api.v2.items.ICItemCache
import com.instacart.client.persistence.ICLruMap

class ICItemCacheImpl : ICItemCache {
    private val itemCache: ICLruMap<String, ICItem> = ICLruMap(6)

    override fun saveCompleteItem(itemId: String, item: ICItem) {
        itemCache.put(itemId, item)
    }

    override fun getCompleteItem(itemId: String, defaultValue: ICItem): ICItem {
        return itemCache.get(itemId, defaultValue)
    }
}
