/*
 * Writes a ClickTrackingEvent as its typename, then lets the TrackingEvent fragment's marshaller
 * write that fragment's fields.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.ClickTrackingEvent

class ClickTrackingEventMarshaller(
  private val event: ClickTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ClickTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
    // The fragment fields go into this same writer, at the same level as __typename.
    writer.writeFragment(event.fragments.trackingEvent.marshaller())
  }
}
