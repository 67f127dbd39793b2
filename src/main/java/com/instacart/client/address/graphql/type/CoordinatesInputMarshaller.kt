/*
 * Writes a CoordinatesInput as two double input fields, named by plain strings rather than by the
 * response-field table used for Coordinates.
 */
package com.instacart.client.address.graphql.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class CoordinatesInputMarshaller(private val input: CoordinatesInput) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.run {
            writeDouble("latitude", input.latitude)
            writeDouble("longitude", input.longitude)
        }
    }
}
