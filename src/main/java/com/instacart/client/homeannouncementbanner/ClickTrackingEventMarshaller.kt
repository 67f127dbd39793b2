/*
 * Writes a ClickTrackingEvent: first its typename at RESPONSE_FIELDS[0], then its TrackingEvent
 * fragment through that fragment's own marshaller.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.ClickTrackingEvent

class ClickTrackingEventMarshaller(
  private val event: ClickTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) = writer.run {
    writeString(ClickTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
    // The fragment's fields go through writeFragment, not through a named field entry.
    writeFragment(event.fragments.run { trackingEvent.marshaller() })
  }
}
