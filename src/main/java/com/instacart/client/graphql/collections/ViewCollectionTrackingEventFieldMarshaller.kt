/*
 * Writes a ViewCollectionTrackingEvent through an Apollo ResponseWriter: the __typename string at
 * RESPONSE_FIELDS index 0, then the TrackingEvent fragment through its own marshaller.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.ViewCollectionTrackingEvent

class ViewCollectionTrackingEventFieldMarshaller(private val event: ViewCollectionTrackingEvent) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ViewCollectionTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
        val fragment = event.fragments.trackingEvent
        writer.writeFragment(fragment.marshaller())
    }
}
