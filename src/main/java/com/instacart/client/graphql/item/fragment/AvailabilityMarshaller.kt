/*
 * Writes an ItemData.Availability to an Apollo response writer at the same RESPONSE_FIELDS indexes
 * that AvailabilityReader reads, so the two stay in step; the nested view section writes itself
 * through its own marshaller.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AvailabilityMarshaller(private val availability: ItemData.Availability) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ItemData.Availability.RESPONSE_FIELDS[0], availability.__typename)
    writer.writeBoolean(ItemData.Availability.RESPONSE_FIELDS[1], availability.available)
    writer.writeObject(ItemData.Availability.RESPONSE_FIELDS[2], availability.viewSection.marshaller())
  }
}
