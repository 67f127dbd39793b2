package com.instacart.client.storefront.content.banner

import com.instacart.client.dismissableplacement.ICTrackDismissablePlacementUseCase
import com.instacart.client.dismissableplacement.TrackDismissablePlacementOperation

/*
 * The storefront banner's view, click and dismiss tracking as placement operations; the initiator
 * is the tracking product flow of the analytics event, and properties without a value are left out.
 */

private fun Map<String, Any?>.withoutNulls(): Map<String, Any> =
    mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

internal fun ICTrackDismissablePlacementUseCase.onPlacementViewed(
    userId: String,
    id: String,
    retailerId: String?,
    initiator: String?,
    placementTrackingEvent: String?,
    trackingProperties: Map<String, Any?>
) = execute(
    TrackDismissablePlacementOperation.Viewed(
        userId, id, retailerId, TrackDismissablePlacementOperation.EventProperties(initiator, placementTrackingEvent, trackingProperties.withoutNulls())
    )
)

internal fun ICTrackDismissablePlacementUseCase.onPlacementClicked(
    userId: String,
    id: String,
    retailerId: String?,
    initiator: String?,
    placementTrackingEvent: String?,
    trackingProperties: Map<String, Any?>
) = execute(
    TrackDismissablePlacementOperation.Engaged(
        userId, id, retailerId, TrackDismissablePlacementOperation.EventProperties(initiator, placementTrackingEvent, trackingProperties.withoutNulls())
    )
)

internal fun ICTrackDismissablePlacementUseCase.onPlacementDismissed(userId: String, id: String, retailerId: String?) =
    execute(TrackDismissablePlacementOperation.Dismissed(userId, id, retailerId))
