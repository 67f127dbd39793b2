/*
 * Bundles the optional load, view and click tracking events; any of the three may be null.
 */
package com.instacart.client.home.itemforward

import com.instacart.client.graphql.core.fragment.TrackingEvent

data class ICItemForwardTrackingEvents(
    val loadTrackingEvent: TrackingEvent?,
    val viewTrackingEvent: TrackingEvent?,
    val clickTrackingEvent: TrackingEvent?,
)
