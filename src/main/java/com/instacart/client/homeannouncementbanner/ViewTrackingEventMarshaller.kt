/*
 * Serializes a ViewTrackingEvent by writing its __typename string and then passing the
 * TrackingEvent fragment's own marshaller to writeFragment.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.ViewTrackingEvent

class ViewTrackingEventMarshaller(
  @JvmField val event: ViewTrackingEvent,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(
      field = ViewTrackingEvent.RESPONSE_FIELDS[0], 
      value = event.__typename
    )
    // The fragment is read without a null check, so the event must always carry a TrackingEvent.
    writer.writeFragment(event.fragments.trackingEvent.marshaller())
  }
}
