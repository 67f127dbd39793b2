/*
 * Reads a MeasurementUnit from a required typename, an optional unit code and an optional cost
 * unit, which is converted from a string to SharedCostUnit.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.SharedCostUnit

internal object MeasurementUnitReader : Function1<ResponseReader,
    GetOrderDeliveryByIdQuery.MeasurementUnit> {
  override fun invoke(reader: ResponseReader): GetOrderDeliveryByIdQuery.MeasurementUnit {
    val fields = GetOrderDeliveryByIdQuery.MeasurementUnit.RESPONSE_FIELDS
    val __typename = reader.readString(fields[0])!!
    val unitCode = reader.readString(fields[1])
    // A null string skips the conversion and leaves costUnit null; any other string goes through
    // SharedCostUnit.safeValueOf.
    val costUnit = reader.readString(fields[2])?.let { SharedCostUnit.safeValueOf(it) }
    return GetOrderDeliveryByIdQuery.MeasurementUnit(
      __typename = __typename,
      unitCode = unitCode,
      costUnit = costUnit
    )
  }
}
