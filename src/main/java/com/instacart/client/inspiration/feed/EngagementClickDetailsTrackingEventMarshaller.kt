/*
 * Writes a details-click tracking event: its own typename, then everything else through the
 * TrackingEvent fragment's marshaller.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.inspiration.feed.InspirationFeedQuery.EngagementClickDetailsTrackingEvent

public class EngagementClickDetailsTrackingEventMarshaller(
  public val event: EngagementClickDetailsTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(EngagementClickDetailsTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
    // The fragment is read without a null check, so it is always present to marshal.
    val fragment = event.fragments.trackingEvent
    writer.writeFragment(fragment.marshaller())
  }
}
