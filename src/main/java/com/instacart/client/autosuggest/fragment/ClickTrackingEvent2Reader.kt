/*
 * Turns a ResponseReader into a ClickTrackingEvent2: it reads __typename first, then parses the
 * TrackingEvent fragment with TrackingEvent's own constructor, and wraps both.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ClickTrackingEvent2Reader : Function1<ResponseReader, AutosuggestionData.ClickTrackingEvent2> {
  override fun invoke(reader: ResponseReader): AutosuggestionData.ClickTrackingEvent2 {
    val __typename = reader.readString(AutosuggestionData.ClickTrackingEvent2.RESPONSE_FIELDS[0])!!
    // Both reads use !!, so a missing __typename or fragment throws instead of yielding a partial
    // event.
    val fragments = AutosuggestionData.ClickTrackingEvent2.Fragments(
      trackingEvent = reader.readFragment<TrackingEvent>(AutosuggestionData.ClickTrackingEvent2.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
        TrackingEvent(fragmentReader)
      }!!
    )
    return AutosuggestionData.ClickTrackingEvent2(
      __typename = __typename,
      fragments = fragments
    )
  }
}
