/*
 * Writes a Coordinates wrapper. Only its typename is written as a field, and then the wrapped
 * Coordinates fragment writes its own fields through its marshaller.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CoordinatesMarshaller(
    val coordinates: AvailablePickupRetailerServicesQuery.Coordinates
) : ResponseFieldMarshaller {

    override fun marshal(writer: ResponseWriter) {
        writer.writeString(AvailablePickupRetailerServicesQuery.Coordinates.RESPONSE_FIELDS[0], coordinates.__typename)

        val `fragments` = coordinates.fragments
        // The fragment's fields are written into this same writer.
        writer.writeFragment(`fragments`.coordinates.marshaller())
    }

}
