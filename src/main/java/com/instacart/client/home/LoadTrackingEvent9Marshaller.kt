/*
 * Writes a HomeLayoutQuery.LoadTrackingEvent9 to an Apollo ResponseWriter: its __typename, then
 * its tracking-event fragment.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class LoadTrackingEvent9Marshaller(
    val event: HomeLayoutQuery.LoadTrackingEvent9
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // RESPONSE_FIELDS[0] must remain the type-name field, because __typename is written under
        // it.
        writer.writeString(HomeLayoutQuery.LoadTrackingEvent9.RESPONSE_FIELDS[0], event.__typename)
        val fragments = event.fragments
        // The fragment's own marshaller writes its fields through this same writer.
        writer.writeFragment(fragments.trackingEvent.marshaller())
    }
}
