/*
 * Writes an EngagementClickFavoriteTrackingEvent back out in the shape its reader expects: the
 * type name under the first response field, then the TrackingEvent fragment through the fragment's
 * own marshaller.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.inspiration.feed.InspirationFeedQuery.EngagementClickFavoriteTrackingEvent

class EngagementClickFavoriteTrackingEventMarshaller(val event: EngagementClickFavoriteTrackingEvent) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(EngagementClickFavoriteTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
        // The fragment adds no field name of its own, so its fields are written into the same
        // object as the type name.
        event.fragments.let { fragments ->
            writer.writeFragment(fragments.trackingEvent.marshaller())
        }
    }
}
