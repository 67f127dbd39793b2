/*
 * Writes a ViewCollectionSubjectTrackingEvent to an Apollo ResponseWriter: the __typename string,
 * then the contained TrackingEvent fragment through the marshaller that fragment supplies.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.ViewCollectionSubjectTrackingEvent

class ViewCollectionSubjectTrackingEventFieldMarshaller(private val event: ViewCollectionSubjectTrackingEvent) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ViewCollectionSubjectTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
        val fragment = event.fragments.trackingEvent
        // The fragment's marshaller writes its own fields, so writeFragment takes no field key.
        writer.writeFragment(fragment.marshaller())
    }
}
