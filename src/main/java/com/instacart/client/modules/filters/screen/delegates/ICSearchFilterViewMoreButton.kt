/*
 * Holds the label, filter key and optional accessibility description for a show-more row.
 */
package com.instacart.client.modules.filters.screen.delegates

data class ICSearchFilterViewMoreButton(
    val displayName: String,
    val filterKey: String,
    val contentDescription: String?,
)
