/*
 * Writes a view tracking event: the typename goes under RESPONSE_FIELDS[0], then the TrackingEvent
 * fragment's own fields follow inline through writeFragment and that fragment's marshaller.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewTrackingEventMarshaller(
    private val event: YourContentLayoutQuery.ViewTrackingEvent
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(YourContentLayoutQuery.ViewTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
        writer.writeFragment(event.fragments.trackingEvent.marshaller())
    }
}
