/*
 * Holds a list of item IDs together with a title for them.
 */
package com.instacart.client.itemdetailsv4

data class ICViewMoreItemsSelection(
    val itemIds: List<String>,
    val title: String
)
