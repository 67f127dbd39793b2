/*
 * Writes a DeliveryAddressCoordinates value to an Apollo response writer: the type name goes in
 * first, then the coordinates fragment adds its own fields.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class DeliveryAddressCoordinatesMarshaller(
  private val coordinates: DeliveryQuery.DeliveryAddressCoordinates
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryQuery.DeliveryAddressCoordinates.RESPONSE_FIELDS[0], coordinates.__typename)
    // The fragment's marshaller writes through this same writer instead of into a nested object.
    writer.writeFragment(coordinates.fragments.coordinates.marshaller())
  }
}
