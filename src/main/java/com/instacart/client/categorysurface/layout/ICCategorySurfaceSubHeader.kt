/*
 * Holds a sub-header's title, with an optional action and an optional click tracking event.
 */
package com.instacart.client.categorysurface.layout

import com.instacart.client.graphql.core.fragment.TrackingEvent

data class ICCategorySurfaceSubHeader(
    val title: String,
    val action: ICCategorySurfaceSubHeaderAction?,
    val clickTrackingEvent: TrackingEvent?
)
