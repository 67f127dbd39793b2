/*
 * Stores and looks up complete items by id, with a caller-supplied default on lookup.
 */
package com.instacart.client.api.v2.items

import com.instacart.client.api.items.v2.ICItem

interface ICItemCache {
    fun saveCompleteItem(itemId: String, item: ICItem)
    fun getCompleteItem(itemId: String, defaultValue: ICItem): ICItem
}
