/*
 * Pairs a retailer ID with the slug of one of its collections.
 */
package com.instacart.client.categorysurface.layout

data class ICCategorySurfaceRetailerCollection(
    val retailerId: String,
    val collectionSlug: String
)
