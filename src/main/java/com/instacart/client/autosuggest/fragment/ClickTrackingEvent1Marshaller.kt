/*
 * Writes a ClickTrackingEvent1 back into an Apollo response: the __typename string goes under the
 * first response field, then the tracking-event fragment's own marshaller writes its fields
 * inline.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ClickTrackingEvent1Marshaller(
  private val event: AutosuggestSearchCrossRetailer.ClickTrackingEvent1,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AutosuggestSearchCrossRetailer.ClickTrackingEvent1.RESPONSE_FIELDS[0],
        event.__typename)
    writer.writeFragment(event.fragments.trackingEvent.marshaller())
  }
}
