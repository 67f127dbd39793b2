package com.instacart.client.containeritem.modules.items.core

/**
 * Ties a count to the URL that requested it.
 */
data class ICTotalItemCount(
    /** A url which initially began a request to fetch the total number of items for a given module  */
    val requestUrl: String,

    /** The total number of items */
    val itemCount: Int
)
