/*
 * Writes a ClickTrackingEvent2: first its typename at RESPONSE_FIELDS[0], then its TrackingEvent
 * fragment through that fragment's own marshaller.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.ClickTrackingEvent2

class ClickTrackingEvent2Marshaller(
  private val event: ClickTrackingEvent2
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) = writer.run {
    writeString(ClickTrackingEvent2.RESPONSE_FIELDS[0], event.__typename)
    // The fragment's fields go through writeFragment, not through a named field entry.
    writeFragment(event.fragments.run { trackingEvent.marshaller() })
  }
}
