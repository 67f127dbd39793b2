/*
 * Writes an ExpectedQuantity back through a ResponseWriter, one field per RESPONSE_FIELDS index,
 * and nests the measurement unit through MeasurementUnitMarshaller.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ExpectedQuantityMarshaller(
  private val `value`: GetOrderDeliveryByIdQuery.ExpectedQuantity,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    val fields = GetOrderDeliveryByIdQuery.ExpectedQuantity.RESPONSE_FIELDS
    writer.writeString(fields[0], value.__typename)
    writer.writeDouble(fields[1], value.quantity)
    // A null measurement unit writes a null object instead of creating a marshaller.
    writer.writeObject(fields[2], value.measurementUnit?.let { _value -> MeasurementUnitMarshaller(_value) })
  }
}
