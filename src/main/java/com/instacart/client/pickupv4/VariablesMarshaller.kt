/*
 * Writes the query's variables for a request, sending only the coordinates object, which is
 * serialized by that value's own marshaller.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(
private val query: AvailablePickupRetailerServicesQuery
) : InputFieldMarshaller {
override fun marshal(writer: InputFieldWriter) {
writer.writeObject("coordinates", query.coordinates.marshaller())
}
}
