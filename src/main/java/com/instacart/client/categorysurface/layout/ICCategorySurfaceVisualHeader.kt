/*
 * Identifies a visual header banner by its ID and its display variant.
 */
package com.instacart.client.categorysurface.layout

data class ICCategorySurfaceVisualHeader(
    val bannerId: String,
    val variant: String
)
