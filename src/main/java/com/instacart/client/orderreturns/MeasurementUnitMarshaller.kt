/*
 * Writes a MeasurementUnit through a ResponseWriter as the write-side counterpart of
 * MeasurementUnitReader, turning costUnit back into its rawValue string or null.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class MeasurementUnitMarshaller(
  private val `value`: GetOrderDeliveryByIdQuery.MeasurementUnit,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    val fields = GetOrderDeliveryByIdQuery.MeasurementUnit.RESPONSE_FIELDS
    writer.writeString(fields[0], value.__typename)
    writer.writeString(fields[1], value.unitCode)
    writer.writeString(fields[2], value.costUnit?.rawValue)
  }
}
