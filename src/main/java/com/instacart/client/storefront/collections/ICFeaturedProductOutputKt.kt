/*
 * Converts a FeaturedProducts fragment into an analytics element whose data is an
 * ICFeaturedProductOutput.
 */
@file:JvmName("ICFeaturedProductOutputKt")

package com.instacart.client.storefront.collections

import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.storefront.fragment.FeaturedProducts

/**
 * Builds the output from featuredProductsList alone; its view section's tracking properties become
 * the element's additional properties.
 */
fun FeaturedProducts.asFeaturedProductOutputElement(): ICElement<ICFeaturedProductOutput> {
    // Each list is mapped one for one in order, so two featured products give two
    // ICAdsFeaturedProductData, and itemIdsV4 is the response's id list as is.
    return ICElement(
        data = ICFeaturedProductOutput(
            itemIdsV4 = featuredProductsList.itemIds,
            sideloadedItems = featuredProductsList.items.map { it.fragments.itemData },
            adsFeaturedProductData = featuredProductsList.featuredProducts.map { ICAdsFeaturedProductData(it.fragments.adsFeaturedProductData) }
        ),
        additionalProperties = featuredProductsList.viewSection.trackingProperties.value
    )
}
