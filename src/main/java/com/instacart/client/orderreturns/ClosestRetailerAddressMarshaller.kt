/*
 * Writes a ClosestRetailerAddress through an Apollo ResponseWriter in RESPONSE_FIELDS order: the
 * typename, then the optional coordinates, then the view section.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ClosestRetailerAddressMarshaller(val address: GetOrderDeliveryByIdQuery.ClosestRetailerAddress) : ResponseFieldMarshaller {

override fun marshal(writer: ResponseWriter) {
      writer.writeString(GetOrderDeliveryByIdQuery.ClosestRetailerAddress.RESPONSE_FIELDS[0],
          address.__typename)
      // When coordinates is null, let yields null and writeObject receives a null marshaller.
      writer.writeObject(GetOrderDeliveryByIdQuery.ClosestRetailerAddress.RESPONSE_FIELDS[1], address.coordinates?.let{ CoordinatesMarshaller(it)})
      writer.writeObject(GetOrderDeliveryByIdQuery.ClosestRetailerAddress.RESPONSE_FIELDS[2], address.viewSection.marshaller())
  }
}
