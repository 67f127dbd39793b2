/*
 * Writes a PromotionViewTrackingEvent to a ResponseWriter: its __typename under the first response
 * field, then its TrackingEvent fragment through the fragment's own marshaller.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.promocode.data.AvailablePromotionsServiceQuery.PromotionViewTrackingEvent

class PromotionViewTrackingEventMarshaller(
    val event: PromotionViewTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(PromotionViewTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
    val fragments = event.fragments
    // This matches the order in which ViewSectionPromotionViewTrackingEventReader reads the
    // typename and then the fragment.
    writer.writeFragment(fragments.trackingEvent.marshaller())
  }
}
