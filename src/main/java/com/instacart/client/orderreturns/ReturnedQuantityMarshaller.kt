/*
 * Writes a ReturnedQuantity into a response writer in the same index order its reader uses:
 * typename, the quantity as a double, then the measurement unit object.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderreturns.GetOrderDeliveryByIdQuery.ReturnedQuantity

class ReturnedQuantityMarshaller(
  private val quantity: ReturnedQuantity
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ReturnedQuantity.RESPONSE_FIELDS[0], quantity.__typename)
    writer.writeDouble(ReturnedQuantity.RESPONSE_FIELDS[1], quantity.quantity)
    // A null measurement unit gives a null marshaller, so the field is written as null.
    writer.writeObject(ReturnedQuantity.RESPONSE_FIELDS[2], quantity.measurementUnit?.marshaller())
  }
}
