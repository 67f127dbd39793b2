/*
 * Reads a ClickTrackingEvent1 from a ResponseReader. It takes the string at RESPONSE_FIELDS[0],
 * then reads the TrackingEvent fragment with ClickTrackingEvent1FragmentsTrackingEventReader and
 * wraps it in Fragments before constructing the result.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ViewSection1ClickTrackingEventReader : Function1<ResponseReader, AutosuggestionData.ClickTrackingEvent1> {
  override operator fun invoke(reader: ResponseReader): AutosuggestionData.ClickTrackingEvent1 {
    val field0 = reader.readString(AutosuggestionData.ClickTrackingEvent1.RESPONSE_FIELDS[0])!!
    // The fragment's field comes from Fragments.RESPONSE_FIELDS, not the outer list, and !! makes
    // a missing fragment throw.
    val trackingEvent = reader.readFragment<TrackingEvent>(AutosuggestionData.ClickTrackingEvent1.Fragments.RESPONSE_FIELDS[0], ClickTrackingEvent1FragmentsTrackingEventReader)!!
    val fragments = AutosuggestionData.ClickTrackingEvent1.Fragments(trackingEvent)
    return AutosuggestionData.ClickTrackingEvent1(
      field0,
      fragments
    )
  }
}
