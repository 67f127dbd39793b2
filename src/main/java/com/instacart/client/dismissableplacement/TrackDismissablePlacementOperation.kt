/*
 * Models the tracking operations for a dismissable placement: viewed, engaged and dismissed, each
 * carrying user and placement ids and an optional retailer id. toAnalyticsEvent builds an
 * analytics event only when the operation carries event properties that have both a product flow
 * and an event name.
 */
package com.instacart.client.dismissableplacement

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.analytics.ICV3AnalyticsEvent

sealed class TrackDismissablePlacementOperation {

  abstract val placementId: String
  abstract val retailerId: String?

  fun toAnalyticsEvent(): ICV3AnalyticsEvent? {
    // Dismissed has no event properties, so it always yields null, as do Viewed or Engaged built
    // without properties.
    val eventProperties = when (this) {
      is Viewed -> eventProperties
      is Engaged -> eventProperties
      else -> null
    }

    eventProperties ?: return null

    val productFlow = eventProperties.trackingProductFlow
    val eventName = eventProperties.trackingEventName
    // For example, a Viewed whose properties have a product flow but a null event name returns
    // null.
    productFlow ?: return null
    eventName ?: return null

    return ICV3AnalyticsEvent(
      productFlow,
      eventName,
      ICTrackingParams(eventProperties.trackingProperties),
    )
  }

  data class Viewed(
    val userId: String,
    override val placementId: String,
    override val retailerId: String? = null,
    val eventProperties: EventProperties? = null,
  ) : TrackDismissablePlacementOperation()

  data class Engaged(
    val userId: String,
    override val placementId: String,
    override val retailerId: String? = null,
    val eventProperties: EventProperties? = null,
  ) : TrackDismissablePlacementOperation()

  data class Dismissed(
    val userId: String,
    override val placementId: String,
    override val retailerId: String?,
  ) : TrackDismissablePlacementOperation()

  data class EventProperties(
    val trackingProductFlow: String?,
    val trackingEventName: String?,
    val trackingProperties: Map<String, Any>,
  )
}
