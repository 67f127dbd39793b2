/*
 * Holds the first page for a filter: items with their matched ads, every item id in the category,
 * the filter id, and an empty state set only when that category has no items.
 */
package com.instacart.client.youritems.items.firstpage

import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.youritems.items.ICYourItemsItem
import com.instacart.design.organisms.EmptyState

data class ICYourItemsFirstPageOutput(
    val items: List<ICYourItemsItem>,
    val allItemIds: List<String>,
    val filterId: String?,
    val emptyState: EmptyState?,
    val allFeaturedProductData: List<ICAdsFeaturedProductData>
)
