/*
 * Reads a LoadTrackingEvent from its typename and one fragment, and both are required.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.home.HomeLayoutQuery.LoadTrackingEvent

internal object HeaderLoadTrackingEventReader : (ResponseReader) -> LoadTrackingEvent {
  override fun invoke(reader: ResponseReader): LoadTrackingEvent {
    // The fragment is parsed by LoadTrackingEventTrackingEventReader and wrapped in Fragments; a
    // null from either read throws at !!.
    return LoadTrackingEvent(
            reader.readString(LoadTrackingEvent.RESPONSE_FIELDS[0])!!,
            LoadTrackingEvent.Fragments(
                    reader.readFragment(LoadTrackingEvent.Fragments.RESPONSE_FIELDS[0], LoadTrackingEventTrackingEventReader)!!))
  }
}
