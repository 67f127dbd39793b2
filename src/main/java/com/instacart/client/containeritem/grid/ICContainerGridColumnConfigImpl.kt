/*
 * Reads the three grid column counts once, when the object is built, from the item delegate
 * factory and integer resources, and compares instances by value over those counts.
 */
package com.instacart.client.containeritem.grid

import android.content.Context
import com.instacart.client.items.delegates.ICItemDelegateFactory
import com.instacart.client.starmarket.R

class ICContainerGridColumnConfigImpl(
    app: Context,
    itemDelegateFactory: ICItemDelegateFactory
) : ICContainerGridColumnConfig {
    /**
     * These values are read only here, and the instance never rereads them.
     */
    override val itemColumnCount: Int = itemDelegateFactory.defaultItemColumnCount(app)
    override val featuredItemColumnCount: Int = app.resources.getInteger(R.integer.ic__displays_columns_featured_product)
    override val stackedItemColumnCount: Int = app.resources.getInteger(R.integer.ic__displays_columns_stacked_item)

    /**
     * Two configs are equal only when all three counts match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ICContainerGridColumnConfigImpl) return false
        if (itemColumnCount != other.itemColumnCount) return false
        if (featuredItemColumnCount != other.featuredItemColumnCount) return false
        return stackedItemColumnCount == other.stackedItemColumnCount
    }

    override fun hashCode(): Int {
        // This folds the counts with multiplier 31, so equal counts give equal hashes; for
        // example, counts 2, 1 and 3 give (2*31+1)*31+3 = 1956.
        return (itemColumnCount * 31 + featuredItemColumnCount) * 31 + stackedItemColumnCount
    }

    override fun toString(): String {
        return "ICContainerGridColumnConfigImpl(itemColumnCount=$itemColumnCount, featuredItemColumnCount=$featuredItemColumnCount, stackedItemColumnCount=$stackedItemColumnCount)"
    }
}
