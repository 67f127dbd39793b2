/*
 * Builds an ExpectedQuantity from a response reader by reading its three fields in RESPONSE_FIELDS
 * index order, and hands the nested measurement unit to MeasurementUnitReader.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderreturns.GetOrderDeliveryByIdQuery.ExpectedQuantity

object ReturnUnitExpectedQuantityReader : Function1<ResponseReader, ExpectedQuantity> {
  /**
   * The !! makes a missing __typename throw; quantity and measurement unit may come back null.
   */
  override fun invoke(reader: ResponseReader): ExpectedQuantity = ExpectedQuantity(
      __typename = reader.readString(ExpectedQuantity.RESPONSE_FIELDS[0])!!,
      quantity = reader.readDouble(ExpectedQuantity.RESPONSE_FIELDS[1]),
      measurementUnit = reader.readObject(ExpectedQuantity.RESPONSE_FIELDS[2], MeasurementUnitReader)
  )
}
