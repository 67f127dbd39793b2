/*
 * Reads a ClickTrackingEvent as its typename plus one wrapped fragment, parsed by
 * ClickTrackingEventFragmentsTrackingEventReader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.home.HomeLayoutQuery.ClickTrackingEvent

internal object HeaderClickTrackingEventReader : (ResponseReader) -> ClickTrackingEvent {
  override fun invoke(reader: ResponseReader): ClickTrackingEvent {
    // Both reads are asserted non-null, so a response lacking the typename or the fragment fails
    // here with an exception.
    return ClickTrackingEvent(
            reader.readString(ClickTrackingEvent.RESPONSE_FIELDS[0])!!,
            ClickTrackingEvent.Fragments(
                    reader.readFragment(ClickTrackingEvent.Fragments.RESPONSE_FIELDS[0], ClickTrackingEventFragmentsTrackingEventReader)!!))
  }
}
