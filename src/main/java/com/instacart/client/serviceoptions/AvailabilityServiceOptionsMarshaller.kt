/*
 * Writes the service-options variant of the query result into an Apollo ResponseWriter, one field
 * at a time in RESPONSE_FIELDS order. The type name goes first, then the optional placement, then
 * four lists whose items each write themselves through their own marshaller. A null list and a
 * null item are passed to the writer as nulls rather than skipped, so a reader sees the same shape
 * that was read.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.serviceoptions.ServiceOptionsQuery.AsAvailabilityServiceOptions

class AvailabilityServiceOptionsMarshaller(
    private val options: AsAvailabilityServiceOptions
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AsAvailabilityServiceOptions.RESPONSE_FIELDS[0], options.__typename)
    // Placement may be null, and the safe call then hands writeObject a null marshaller.
    writer.writeObject(AsAvailabilityServiceOptions.RESPONSE_FIELDS[1], options.placement?.marshaller())
    writer.writeList(AsAvailabilityServiceOptions.RESPONSE_FIELDS[2], options.serviceOptionGroupings) { value, listItemWriter ->
      value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
    writer.writeList(AsAvailabilityServiceOptions.RESPONSE_FIELDS[3], options.serviceOptionSubGroupings) { value, listItemWriter ->
      value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
    writer.writeList(AsAvailabilityServiceOptions.RESPONSE_FIELDS[4], options.serviceOptions) { value, listItemWriter ->
      value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
    // Tiers is the last list, at index 5, so these writes cover indices 0 to 5.
    writer.writeList(AsAvailabilityServiceOptions.RESPONSE_FIELDS[5], options.tiers) { value, listItemWriter ->
      value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
  }
}
