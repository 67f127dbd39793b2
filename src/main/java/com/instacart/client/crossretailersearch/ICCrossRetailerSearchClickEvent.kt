/*
 * Pairs a query with an optional impression ID, reformulation flag and elevated product.
 */
package com.instacart.client.crossretailersearch

data class ICCrossRetailerSearchClickEvent(
    val query: String,
    val crossRetailerImpressionId: String?,
    val enableReformulation: Boolean,
    val elevatedProductId: String?
)
