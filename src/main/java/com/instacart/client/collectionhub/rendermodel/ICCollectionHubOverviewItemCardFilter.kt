package com.instacart.client.collectionhub.rendermodel

import com.instacart.client.graphql.item.fragment.ItemData

/**
 * Used as the overview tab's item filter in place of the caller-supplied one.
 */
object ICCollectionHubOverviewItemCardFilter : (ItemData) -> Boolean {
    // Keeps every item: the overview tab applies no filtering
    override fun invoke(item: ItemData): Boolean = true
}
