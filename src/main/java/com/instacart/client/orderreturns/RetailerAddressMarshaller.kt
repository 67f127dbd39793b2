/*
 * Writes a RetailerAddress as its typename, then its coordinates and view section as nested
 * objects, each through its own marshaller.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class RetailerAddressMarshaller(
  private val address: GetOrderDeliveryByIdQuery.RetailerAddress,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetOrderDeliveryByIdQuery.RetailerAddress.RESPONSE_FIELDS[0], address.__typename)
    // When coordinates is null, let yields null, so the writer gets a null marshaller for this
    // field.
    writer.writeObject(GetOrderDeliveryByIdQuery.RetailerAddress.RESPONSE_FIELDS[1], address.coordinates?.let { address.coordinates.marshaller() }
    )
    // viewSection is used without a safe call, so its type is non-null.
    writer.writeObject(GetOrderDeliveryByIdQuery.RetailerAddress.RESPONSE_FIELDS[2], address.viewSection.marshaller()
    )
  }
}
