/*
 * Writes a Tracking object to a ResponseWriter as four string fields, pairing each RESPONSE_FIELDS
 * index with one property in fixed order.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.storefront.StorefrontPlacementsQuery.Tracking

class TrackingMarshaller(
  private val tracking: Tracking
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Indices 0 to 3 must line up with the field order declared in Tracking.RESPONSE_FIELDS.
    writer.writeString(Tracking.RESPONSE_FIELDS.get(0), tracking.__typename)
    writer.writeString(Tracking.RESPONSE_FIELDS.get(1), tracking.engagementTrackingEventName)
    writer.writeString(Tracking.RESPONSE_FIELDS.get(2), tracking.displayTrackingEventName)
    writer.writeString(Tracking.RESPONSE_FIELDS.get(3), tracking.legacyStoreViewTrackingEventName)
  }
}
