/*
 * Holds the optional load, view and click tracking events; any of them may be null.
 */
package com.instacart.client.categoryforward

import com.instacart.client.graphql.core.fragment.TrackingEvent

data class ICCategoryForwardTrackingEvents(
    val loadTrackingEvent: TrackingEvent?,
    val viewTrackingEvent: TrackingEvent?,
    val clickTrackingEvent: TrackingEvent?
)
