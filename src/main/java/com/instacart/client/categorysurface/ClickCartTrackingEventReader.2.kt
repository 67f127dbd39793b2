/*
 * Reads a ClickCartTrackingEvent from its __typename and a TrackingEvent fragment.
 * ClickCartTrackingEventTrackingEventReader parses the fragment from the same object, and the
 * result is wrapped in Fragments.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.ClickCartTrackingEvent
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ClickCartTrackingEventReader : (ResponseReader) -> ClickCartTrackingEvent {
  override fun invoke(reader: ResponseReader): ClickCartTrackingEvent {
    val __typename = reader.readString(ClickCartTrackingEvent.RESPONSE_FIELDS[0])!!
    // A null fragment result makes the !! throw NullPointerException, so the whole read fails.
    val trackingEvent = reader.readFragment<TrackingEvent>(ClickCartTrackingEvent.Fragments.RESPONSE_FIELDS[0], ClickCartTrackingEventTrackingEventReader)!!
    val fragments = ClickCartTrackingEvent.Fragments(trackingEvent)

    return ClickCartTrackingEvent(__typename, fragments)
  }
}
