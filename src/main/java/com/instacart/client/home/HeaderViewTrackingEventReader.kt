/*
 * Reads a ViewTrackingEvent as a typename plus one required fragment parsed by
 * ViewTrackingEventFragmentReader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.home.HomeLayoutQuery.ViewTrackingEvent

internal object HeaderViewTrackingEventReader : (ResponseReader) -> ViewTrackingEvent {
  override fun invoke(reader: ResponseReader): ViewTrackingEvent {
    // Both reads are forced with !!, so an absent typename or fragment throws rather than yielding
    // a partial event.
    return ViewTrackingEvent(
            reader.readString(ViewTrackingEvent.RESPONSE_FIELDS[0])!!,
            ViewTrackingEvent.Fragments(
                    reader.readFragment(ViewTrackingEvent.Fragments.RESPONSE_FIELDS[0], ViewTrackingEventFragmentReader)!!))
  }
}
