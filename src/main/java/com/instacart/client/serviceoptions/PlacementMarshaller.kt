/*
 * Writes a Placement into an Apollo ResponseWriter: its __typename string at index 0, then its
 * view section object, whose own marshaller writes the nested fields.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PlacementMarshaller(
  private val placement: ServiceOptionsQuery.Placement
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = ServiceOptionsQuery.Placement.RESPONSE_FIELDS
    writer.writeString(fields[0], placement.__typename)
    writer.writeObject(fields[1], placement.viewSection.marshaller())
  }
}
