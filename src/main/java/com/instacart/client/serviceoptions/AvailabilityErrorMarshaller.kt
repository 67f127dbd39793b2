/*
 * Writes an availability-error value into an Apollo ResponseWriter: first its type name as a
 * string, then its view section through that section's own marshaller.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.serviceoptions.ServiceOptionsQuery.AsAvailabilityError

class AvailabilityErrorMarshaller(
    private val availabilityError: AsAvailabilityError
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AsAvailabilityError.RESPONSE_FIELDS[0], availabilityError.__typename)
    // The nested view section writes its own fields through the marshaller it supplies, and it is
    // called without a null check.
    writer.writeObject(AsAvailabilityError.RESPONSE_FIELDS[1], availabilityError.viewSection.marshaller())
  }
}
