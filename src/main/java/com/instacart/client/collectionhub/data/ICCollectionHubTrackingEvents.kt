package com.instacart.client.collectionhub.data

import com.instacart.client.graphql.core.fragment.TrackingEvent

/**
 * The tracking events of a collection of the hub: its view, display, render (load), engagement
 * (click), item add, item details and category click.
 */
data class ICCollectionHubTrackingEvents(
    val hubView: TrackingEvent? = null,
    val hubDisplay: TrackingEvent? = null,
    val hubRender: TrackingEvent? = null,
    val hubEngagement: TrackingEvent? = null,
    val hubAddItem: TrackingEvent? = null,
    val hubItemDetails: TrackingEvent? = null,
    val hubNavCategoryClick: TrackingEvent? = null
) {
    val viewTrackingEvent: TrackingEvent? get() = hubView
    val displayTrackingEvent: TrackingEvent? get() = hubDisplay
    val loadTrackingEvent: TrackingEvent? get() = hubRender
    val clickTrackingEvent: TrackingEvent? get() = hubEngagement
    val addItemTrackingEvent: TrackingEvent? get() = hubAddItem
    val viewItemDetailsTrackingEvent: TrackingEvent? get() = hubItemDetails
    val categoryClickTrackingEvent: TrackingEvent? get() = hubNavCategoryClick
}
