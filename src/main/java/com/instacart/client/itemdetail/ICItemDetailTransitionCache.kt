/*
 * Holds at most one transition entry. get returns it only when the id matches; any mismatched
 * lookup clears the entry, so that entry is gone for later calls too.
 */
package com.instacart.client.itemdetail

import android.graphics.Bitmap
import com.instacart.client.items.core.quantity.ICQuantityType

class ICItemDetailTransitionCache {
    var cached: Entry? = null
    fun get(itemIdV3: String?): Entry? {
        val entry = cached
        if (entry?.itemIdV3 != itemIdV3) {
            cached = null
            return null
        }
        return entry
    }

    data class Entry(
        val itemIdV3: String,
        val quantityType: ICQuantityType?,
        val bitmap: Bitmap?
    )
}
