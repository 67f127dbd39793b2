/*
 * Filter bar settings: labels for the all and more pills, visible counts when collapsed or
 * expanded, the filters and an optional click tracking event.
 */
package com.instacart.client.categorysurface.filters

import com.instacart.client.graphql.core.fragment.TrackingEvent

data class ICCategorySurfaceFilterLayout(
    val allString: String,
    val moreString: String,
    val maxCollapsedFilters: Int,
    val maxExpandedFilters: Int,
    val showTabsVariant: Boolean,
    val filters: List<ICCategorySurfaceFilter>,
    val clickTrackingEvent: TrackingEvent?
)
