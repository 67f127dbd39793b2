/*
 * Writes a Retailer's __typename and pageSizeString, then nests its optional click tracking event
 * by using that event's own marshaller.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RetailerMarshaller(private val retailer: CategorySurfaceLayoutQuery.Retailer) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = CategorySurfaceLayoutQuery.Retailer.RESPONSE_FIELDS
        writer.writeString(fields[0], retailer.__typename)
        writer.writeString(fields[1], retailer.pageSizeString)
        // When clickTrackingEvent is null, no marshaller is created and null is passed to
        // writeObject for that field.
        writer.writeObject(fields[2], retailer.clickTrackingEvent?.let { clickTrackingEvent ->
            clickTrackingEvent.marshaller()
        })
    }
}
