/*
 * Writes a MeasurementUnit1 as three strings: the typename, the unit code, and the cost unit's
 * rawValue. A null cost unit is written as null, the same way MeasurementUnitMarshaller handles
 * it.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class MeasurementUnit1Marshaller(
  private val `value`: GetOrderDeliveryByIdQuery.MeasurementUnit1,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    val fields = GetOrderDeliveryByIdQuery.MeasurementUnit1.RESPONSE_FIELDS
    writer.writeString(fields[0], value.__typename)
    writer.writeString(fields[1], value.unitCode)
    writer.writeString(fields[2], value.costUnit?.rawValue)
  }
}
