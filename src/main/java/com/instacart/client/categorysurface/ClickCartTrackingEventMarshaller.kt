/*
 * Writes a ClickCartTrackingEvent as its typename followed by the fields of its TrackingEvent
 * fragment, which the fragment's own marshaller writes.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.ClickCartTrackingEvent

class ClickCartTrackingEventMarshaller(
  private val event: ClickCartTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ClickCartTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
    // The fragment writes into the same writer, so its fields sit beside __typename instead of
    // under a nested key.
    writer.writeFragment(event.fragments.trackingEvent.marshaller())
  }
}
