@file:JvmName("ICStorefrontTrackingEntityKt")

package com.instacart.client.storefront.analytics

import com.instacart.client.analytics.ICAnalyticsParameter
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICSectionProps
import com.instacart.client.page.analytics.ICTrackableRowManager

/**
 * Display fires once on first pixel; viewable tracking is off.
 */
val DISPLAY_TRACKING_CONFIG = ICTrackableRowManager.Config(
  trackFirstPixel = true,
  trackViewable = false
)

val DISPLAY_TRACKING_EVENT: TrackingEvent = TrackingEvent(
  name = ICStorefrontV4EventType.DISPLAY.eventName,
  properties = ICGraphQLMapWrapper.EMPTY
)

/**
 * Shared placeholder section with empty type and content type, for tracker calls that need a section; storefront
 * events carry their data on the element instead.
 */
val DUMMY_SECTION = ICSection.Single(
  props = ICSectionProps(
    pageLoadId = ICAnalyticsParameter.EMPTY,
    type = "",
    contentType = "",
    loadTracking = TrackingEvent(
      name = ICStorefrontV4EventType.LOAD.eventName,
      properties = ICGraphQLMapWrapper.EMPTY
    )
  ),
  element = ICElement(
    data = Unit,
    elementLoadId = ""
  )
)
