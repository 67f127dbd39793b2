/*
 * Writes a ClickTrackingEvent back into a response: first the __typename string, then the
 * TrackingEvent fragment's own marshaller writes its fields inline on the same object, the way
 * ClickTrackingEvent.invoke reads them.
 */
package com.instacart.client.autosuggest

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.autosuggest.CrossRetailerPopularSuggestionsQuery.ClickTrackingEvent

class ClickTrackingEventMarshaller(
  private val clickTrackingEvent: ClickTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ClickTrackingEvent.RESPONSE_FIELDS[0], clickTrackingEvent.__typename)
    clickTrackingEvent.fragments.trackingEvent.marshaller().let {
      writer.writeFragment(it)
    }
  }
}
