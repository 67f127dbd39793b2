/*
 * Serializes a detail click tracking event. The type name goes to field 0, and the TrackingEvent
 * fragment's marshaller writes the rest.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class DetailClickTrackingEventMarshaller(
  private val detailClickTrackingEvent_: AvailablePromotionsServiceQuery.DetailClickTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val __responseFields = AvailablePromotionsServiceQuery.DetailClickTrackingEvent.RESPONSE_FIELDS
    writer.writeString(__responseFields[0], detailClickTrackingEvent_.__typename)
    // writeFragment takes no field key, so the fragment marshaller writes its fields directly into
    // this same writer.
    writer.writeFragment(detailClickTrackingEvent_.fragments.trackingEvent.marshaller())
  }
}
