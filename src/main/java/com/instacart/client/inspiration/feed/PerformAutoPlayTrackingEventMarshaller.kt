/*
 * Turns a PerformAutoPlayTrackingEvent back into response fields. It writes the type name first,
 * then lets the TrackingEvent fragment's marshaller write its fields into the same object.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.inspiration.feed.InspirationFeedQuery.PerformAutoPlayTrackingEvent

class PerformAutoPlayTrackingEventMarshaller(val event: PerformAutoPlayTrackingEvent) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(PerformAutoPlayTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
        event.fragments.let { fragments ->
            writer.writeFragment(fragments.trackingEvent.marshaller())
        }
    }
}
