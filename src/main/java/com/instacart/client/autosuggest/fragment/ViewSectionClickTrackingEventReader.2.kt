/*
 * Reads a ClickTrackingEvent from a ResponseReader. It takes the string at RESPONSE_FIELDS[0],
 * then the TrackingEvent fragment via ClickTrackingEventFragmentsTrackingEventReader, which is
 * wrapped in Fragments before the result is built.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ViewSectionClickTrackingEventReader : Function1<ResponseReader, AutosuggestionData.ClickTrackingEvent> {
  override operator fun invoke(reader: ResponseReader): AutosuggestionData.ClickTrackingEvent {
    val field0 = reader.readString(AutosuggestionData.ClickTrackingEvent.RESPONSE_FIELDS[0])!!
    // The fragment field is looked up in Fragments.RESPONSE_FIELDS, separate from the outer list,
    // and !! throws when it is null.
    val trackingEvent = reader.readFragment<TrackingEvent>(AutosuggestionData.ClickTrackingEvent.Fragments.RESPONSE_FIELDS[0], ClickTrackingEventFragmentsTrackingEventReader)!!
    val fragments = AutosuggestionData.ClickTrackingEvent.Fragments(trackingEvent)
    return AutosuggestionData.ClickTrackingEvent(
      field0,
      fragments
    )
  }
}
