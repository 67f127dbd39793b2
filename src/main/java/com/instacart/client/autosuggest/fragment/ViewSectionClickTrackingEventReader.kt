/*
 * Builds a ClickTrackingEvent from a response: it reads the __typename string, then decodes the
 * TrackingEvent fragment with ClickTrackingEventTrackingEventReader and wraps both.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.autosuggest.fragment.AutosuggestSearchCrossRetailer.ClickTrackingEvent
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ViewSectionClickTrackingEventReader : Function1<ResponseReader, ClickTrackingEvent> {
  override fun invoke(reader: ResponseReader): ClickTrackingEvent {
    return ClickTrackingEvent(
      reader.readString(ClickTrackingEvent.RESPONSE_FIELDS[0])!!,
      ClickTrackingEvent.Fragments(reader.readFragment<TrackingEvent>(ClickTrackingEvent.Fragments.RESPONSE_FIELDS[0],
          ClickTrackingEventTrackingEventReader)!!)
    )
  }
}
