/*
 * Writes a HomeLayoutQuery.NewViewTrackingEvent: the typename comes first, then the TrackingEvent
 * fragment's own marshaller writes the remaining fields.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class NewViewTrackingEventMarshaller(
    private val event: HomeLayoutQuery.NewViewTrackingEvent
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(HomeLayoutQuery.NewViewTrackingEvent.RESPONSE_FIELDS[0],
                event.__typename)
        // The fragment is dereferenced without a null check, so it must always be set on the
        // event.
        writer.writeFragment(event.fragments.trackingEvent.marshaller())
    }
}
