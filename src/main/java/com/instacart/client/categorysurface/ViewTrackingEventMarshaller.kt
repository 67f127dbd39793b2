/*
 * Writes a ViewTrackingEvent back out: its __typename at field index 0, then the embedded
 * TrackingEvent fragment through that fragment's own marshaller.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewTrackingEventMarshaller(val event: CategorySurfaceLayoutQuery.ViewTrackingEvent) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(CategorySurfaceLayoutQuery.ViewTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
        writer.writeFragment(event.fragments.trackingEvent.marshaller())
    }
}
