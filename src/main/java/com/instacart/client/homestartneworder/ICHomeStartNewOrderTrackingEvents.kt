/*
 * Groups the optional load, view and click tracking events for the start-new-order section.
 */
package com.instacart.client.homestartneworder

import com.instacart.client.graphql.core.fragment.TrackingEvent

data class ICHomeStartNewOrderTrackingEvents(
    val loadTrackingEvent: TrackingEvent?,
    val viewTrackingEvent: TrackingEvent?,
    val clickTrackingEvent: TrackingEvent?
)
