/*
 * Builds a ClickTrackingEvent1 from a response: it reads the __typename string, then decodes the
 * TrackingEvent fragment with ClickTrackingEvent1TrackingEventReader and wraps both.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.autosuggest.fragment.AutosuggestSearchCrossRetailer.ClickTrackingEvent1
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ViewSection1ClickTrackingEventReader : Function1<ResponseReader, ClickTrackingEvent1> {
  override fun invoke(reader: ResponseReader): ClickTrackingEvent1 {
    return ClickTrackingEvent1(
      reader.readString(ClickTrackingEvent1.RESPONSE_FIELDS[0])!!,
      ClickTrackingEvent1.Fragments(reader.readFragment<TrackingEvent>(ClickTrackingEvent1.Fragments.RESPONSE_FIELDS[0],
          ClickTrackingEvent1TrackingEventReader)!!)
    )
  }
}
