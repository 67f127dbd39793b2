/*
 * Plain result of featured products: item ids, their sideloaded item data, and ad data wrapped per
 * featured product.
 */
package com.instacart.client.storefront.collections

import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.fragment.ItemData

data class ICFeaturedProductOutput(
    val itemIdsV4: List<String>,
    val sideloadedItems: List<ItemData>,
    val adsFeaturedProductData: List<ICAdsFeaturedProductData>
)
