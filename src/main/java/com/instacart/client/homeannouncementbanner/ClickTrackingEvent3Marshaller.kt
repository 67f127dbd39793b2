/*
 * Writes a ClickTrackingEvent3: first its typename at RESPONSE_FIELDS[0], then its TrackingEvent
 * fragment through that fragment's own marshaller.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.ClickTrackingEvent3

class ClickTrackingEvent3Marshaller(
  private val event: ClickTrackingEvent3
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) = writer.run {
    writeString(ClickTrackingEvent3.RESPONSE_FIELDS[0], event.__typename)
    // The fragment's fields go through writeFragment, not through a named field entry.
    writeFragment(event.fragments.run { trackingEvent.marshaller() })
  }
}
