/*
 * Writes a ViewSection1 back out as response data, with its typename and its reload and scroll
 * tracking event names all written as strings.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection1Marshaller(
    private val section: InspirationFeedQuery.ViewSection1
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // Each write uses the RESPONSE_FIELDS entry at the same index, so that list's order has to
        // match these three values.
        writer.writeString(InspirationFeedQuery.ViewSection1.RESPONSE_FIELDS[0], section.__typename)
        writer.writeString(InspirationFeedQuery.ViewSection1.RESPONSE_FIELDS[1], section.reloadTrackingEventName)
        writer.writeString(InspirationFeedQuery.ViewSection1.RESPONSE_FIELDS[2], section.scrollTrackingEventName)
    }
}
