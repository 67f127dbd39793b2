/*
 * Pairs an item's data with its optional featured-ad data for one Your Items row.
 */
package com.instacart.client.youritems.items

import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.ICItemData

data class ICYourItemsItem(
    val data: ICItemData,
    val featuredItemData: ICAdsFeaturedProductData?
)
