/*
 * Writes a ClickTrackingEvent11 through Apollo's ResponseWriter: first its type name, then the
 * fields of its nested tracking-event fragment.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ClickTrackingEvent11Marshaller(
    private val event: HomeLayoutQuery.ClickTrackingEvent11
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // Index 0 is paired with __typename, so it is written before the fragment.
        writer.writeString(HomeLayoutQuery.ClickTrackingEvent11.RESPONSE_FIELDS[0], event.__typename)
        writer.writeFragment(event.fragments.trackingEvent.marshaller())
    }
}
