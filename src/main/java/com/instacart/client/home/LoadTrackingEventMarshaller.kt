/*
 * Writes a LoadTrackingEvent into a response. The type name is written first, then the
 * TrackingEvent fragment's marshaller writes its fields into the same object without a wrapping
 * key.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class LoadTrackingEventMarshaller(private val event: HomeLayoutQuery.LoadTrackingEvent) : ResponseFieldMarshaller {

    override fun marshal(writer: ResponseWriter) {
        writer.writeString(HomeLayoutQuery.LoadTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
        writer.writeFragment(event.fragments.trackingEvent.marshaller())
    }
}
