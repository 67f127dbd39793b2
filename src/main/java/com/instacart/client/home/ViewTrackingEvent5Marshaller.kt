/*
 * Writes a view tracking event to an Apollo ResponseWriter: first its __typename string, then its
 * tracking event fragment.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewTrackingEvent5Marshaller(val event: HomeLayoutQuery.ViewTrackingEvent5) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(HomeLayoutQuery.ViewTrackingEvent5.RESPONSE_FIELDS[0], event.__typename)
    // A null fragments throws NullPointerException after __typename has already been written.
    val fragments = event.fragments!!
    writer.writeFragment(fragments.trackingEvent.marshaller())
  }
}
