/*
 * Optional load, view and click tracking events for the new-stores module.
 */
package com.instacart.client.homenewstores

import com.instacart.client.graphql.core.fragment.TrackingEvent

data class ICHomeNewStoresTrackingEvents(
    val loadTrackingEvent: TrackingEvent?,
    val viewTrackingEvent: TrackingEvent?,
    val clickTrackingEvent: TrackingEvent?
)
