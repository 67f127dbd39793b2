/*
 * Writes an ItemData.ViewTrackingEvent: the __typename under response field 0, then the
 * trackingEvent fragment's own marshaller writes its fields. ViewSection2Marshaller uses this
 * class for its optional tracking event.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewTrackingEventMarshaller(private val event: ItemData.ViewTrackingEvent) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ItemData.ViewTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
        val fragments = event.fragments
        writer.writeFragment(fragments.trackingEvent.marshaller())
    }
}
