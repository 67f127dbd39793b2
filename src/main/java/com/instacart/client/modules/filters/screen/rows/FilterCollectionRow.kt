/*
 * Holds one scrollable section's mixed render-model rows together with the key of the filter they
 * belong to.
 */
package com.instacart.client.modules.filters.screen.rows

data class FilterCollectionRow(
    val rows: List<Any>,
    val key: String
)
