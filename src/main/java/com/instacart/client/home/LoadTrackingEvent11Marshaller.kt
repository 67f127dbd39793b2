/*
 * Writes a LoadTrackingEvent11 into a response. The type name goes first, then the TrackingEvent
 * fragment's marshaller adds its fields to the same object rather than nesting them.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class LoadTrackingEvent11Marshaller(private val event: HomeLayoutQuery.LoadTrackingEvent11) : ResponseFieldMarshaller {

    override fun marshal(writer: ResponseWriter) {
        writer.writeString(HomeLayoutQuery.LoadTrackingEvent11.RESPONSE_FIELDS[0], event.__typename)
        writer.writeFragment(event.fragments.trackingEvent.marshaller())
    }
}
