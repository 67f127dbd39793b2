/*
 * Reads a MeasurementUnit1 from a response reader: a required __typename, an optional unit code
 * string, and an optional cost unit converted to SharedCostUnit.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.SharedCostUnit
import com.instacart.client.orderreturns.GetOrderDeliveryByIdQuery.MeasurementUnit1

object ReturnedQuantityMeasurementUnitReader : Function1<ResponseReader, MeasurementUnit1> {
  /**
   * The cost unit string goes through SharedCostUnit.safeValueOf only when present, and a null
   * string stays null.
   */
  override fun invoke(reader: ResponseReader): MeasurementUnit1 = MeasurementUnit1(
      __typename = reader.readString(MeasurementUnit1.RESPONSE_FIELDS[0])!!,
      unitCode = reader.readString(MeasurementUnit1.RESPONSE_FIELDS[1]),
      costUnit = reader.readString(MeasurementUnit1.RESPONSE_FIELDS[2])?.let{SharedCostUnit.safeValueOf(it)}
  )
}
