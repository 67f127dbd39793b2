/*
 * Writes a Subheader as four fields in RESPONSE_FIELDS order and hands the nested action and click
 * tracking event to their own marshallers.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SubheaderMarshaller(private val subheader: CategorySurfaceLayoutQuery.Subheader) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = CategorySurfaceLayoutQuery.Subheader.RESPONSE_FIELDS
        writer.writeString(fields[0], subheader.__typename)
        writer.writeString(fields[1], subheader.subheaderString)
        // Both nested objects are optional, so a null value skips creating a marshaller and passes
        // null to writeObject instead.
        writer.writeObject(fields[2], subheader.action?.let { action ->
            action.marshaller()
        })
        writer.writeObject(fields[3], subheader.clickTrackingEvent?.let { clickTrackingEvent ->
            clickTrackingEvent.marshaller()
        })
    }
}
