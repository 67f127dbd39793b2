/*
 * Serializes a ClickTrackingEvent1 by writing its typename string and then its embedded
 * TrackingEvent fragment.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ClickTrackingEvent1Marshaller(
    private val event: AutosuggestionData.ClickTrackingEvent1
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        AutosuggestionData.ClickTrackingEvent1.RESPONSE_FIELDS.apply {
            writer.writeString(this[0], event.__typename)
            event.fragments.apply {
                // The fragment's marshaller writes its fields into this same writer, not under a
                // separate nested field.
                writer.writeFragment(trackingEvent.marshaller())
            }
        }
    }
}
