/*
 * Groups a page section, a page element and an optional click tracking event into one value.
 */
package com.instacart.client.home.retailers.analytics

import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection

/**
 * Equality, hashCode and copy cover all three fields; clickTracking may be null.
 */
data class ICRetailerClickTracking(
    val section: ICSection<*>,
    val element: ICElement<*>,
    val clickTracking: TrackingEvent?
)
