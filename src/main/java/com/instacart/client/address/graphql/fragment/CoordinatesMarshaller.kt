/*
 * Writes a Coordinates back through an Apollo ResponseWriter. It uses the same RESPONSE_FIELDS
 * indices that Coordinates.invoke reads, so both sides must stay in step.
 */
package com.instacart.client.address.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CoordinatesMarshaller(private val coordinates: Coordinates) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.run {
            writeString(Coordinates.RESPONSE_FIELDS[0], coordinates.__typename)
            writeDouble(Coordinates.RESPONSE_FIELDS[1], coordinates.latitude)
            writeDouble(Coordinates.RESPONSE_FIELDS[2], coordinates.longitude)
        }
    }
}
