/*
 * Builds a ReturnedQuantity from a response reader by RESPONSE_FIELDS index, reading the nested
 * unit through ReturnedQuantityMeasurementUnitReader as a MeasurementUnit1.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderreturns.GetOrderDeliveryByIdQuery.ReturnedQuantity

object ReturnUnitReturnedQuantityReader : Function1<ResponseReader, ReturnedQuantity> {
  /**
   * A missing __typename throws via !!, while quantity and measurement unit stay null when absent.
   */
  override fun invoke(reader: ResponseReader): ReturnedQuantity = ReturnedQuantity(
      __typename = reader.readString(ReturnedQuantity.RESPONSE_FIELDS[0])!!,
      quantity = reader.readDouble(ReturnedQuantity.RESPONSE_FIELDS[1]),
      measurementUnit = reader.readObject(ReturnedQuantity.RESPONSE_FIELDS[2], ReturnedQuantityMeasurementUnitReader)
  )
}
