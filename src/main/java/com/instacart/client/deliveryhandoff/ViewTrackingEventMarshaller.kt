/*
 * Writes a ViewTrackingEvent back out: first its __typename as a string, then the fields of its
 * TrackingEvent fragment.
 */
package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewTrackingEventMarshaller(@JvmField val event: CertifiedDeliveryHandoffLayoutQuery.ViewTrackingEvent) :
  ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    with(CertifiedDeliveryHandoffLayoutQuery.ViewTrackingEvent.Companion) {
      writer.writeString(RESPONSE_FIELDS[0], event.__typename)
      // writeFragment hands this same writer to the fragment's marshaller, so the fragment's
      // fields sit beside __typename instead of under a field name.
      writer.writeFragment(event.fragments.trackingEvent.marshaller())
    }
  }
}
