/*
 * Groups one retailer's collections into a section list and notes whether sale collections exist.
 */
package com.instacart.client.retailercollections

import com.instacart.client.page.analytics.ICSection

data class ICRetailerCategoryCollections(
    val retailerId: String,
    val hasSaleCollections: Boolean,
    val collections: ICSection.List<ICRetailerCollection>
)
