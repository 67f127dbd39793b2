/*
 * Writes a ViewTrackingEvent9 back into an Apollo response: first its __typename under the type's
 * first response field, then its tracking-event fragment fields.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewTrackingEvent9Marshaller(val event: HomeLayoutQuery.ViewTrackingEvent9) : ResponseFieldMarshaller {

    override fun marshal(writer: ResponseWriter) {
        writer.writeString(HomeLayoutQuery.ViewTrackingEvent9.RESPONSE_FIELDS[0],
            event.__typename
        )
        writer.writeFragment(event.fragments.trackingEvent.marshaller())
    }
}
