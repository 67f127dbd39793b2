/*
 * Reads a ClickTrackingEvent1 from its __typename plus a TrackingEvent fragment.
 * ClickTrackingEvent1TrackingEventReader parses the fragment, and the result is held in
 * ClickTrackingEvent1.Fragments.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.ClickTrackingEvent1
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ClickTrackingEvent1Reader : (ResponseReader) -> ClickTrackingEvent1 {
  override fun invoke(reader: ResponseReader): ClickTrackingEvent1 {
    val __typename = reader.readString(ClickTrackingEvent1.RESPONSE_FIELDS[0])!!
    // The fragment is required: if the read gives null, the !! throws NullPointerException.
    val trackingEvent = reader.readFragment<TrackingEvent>(ClickTrackingEvent1.Fragments.RESPONSE_FIELDS[0], ClickTrackingEvent1TrackingEventReader)!!
    val fragments = ClickTrackingEvent1.Fragments(trackingEvent)

    return ClickTrackingEvent1(__typename, fragments)
  }
}
