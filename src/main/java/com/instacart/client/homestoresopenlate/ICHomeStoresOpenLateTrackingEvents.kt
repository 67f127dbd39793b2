/*
 * Groups the optional load, view and click tracking events for the stores-open-late module.
 */
package com.instacart.client.homestoresopenlate

import com.instacart.client.graphql.core.fragment.TrackingEvent

data class ICHomeStoresOpenLateTrackingEvents(
    val loadTrackingEvent: TrackingEvent?,
    val viewTrackingEvent: TrackingEvent?,
    val clickTrackingEvent: TrackingEvent?,
)
