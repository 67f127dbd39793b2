/*
 * Serializes a ViewTrackingEvent2 back through an Apollo response writer: first its type name,
 * then its TrackingEvent fragment through the fragment's own marshaller.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.ViewTrackingEvent2

class ViewTrackingEvent2Marshaller(private val event: ViewTrackingEvent2) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // RESPONSE_FIELDS index 0 is the __typename field, so it is written first.
    writer.writeString(ViewTrackingEvent2.RESPONSE_FIELDS[0], event.__typename)
    event.fragments.apply {
      writer.writeFragment(this.trackingEvent.marshaller())
    }
  }
}
