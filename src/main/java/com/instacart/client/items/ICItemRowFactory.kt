/*
 * Given a configuration, returns a function that maps each ICV3Item to an ICItemViewRow.
 */
package com.instacart.client.items

import com.instacart.client.api.items.ICV3Item

interface ICItemRowFactory {
    fun factory(
        configuration: ICItemRowConfiguration,
        allowFeaturedBadge: Boolean,
        onToggle: ((Boolean) -> Unit)? = null
    ): (ICV3Item) -> ICItemViewRow
}
