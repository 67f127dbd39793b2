/*
 * Reads one ReturnUnit from a list entry, so it serves as the per-item reader for a list of return
 * units. Each entry is opened as an object, and its six fields are read in RESPONSE_FIELDS order.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.OrderIssuesReturnReason

object ReturnUnitListItemReader : Function1<ResponseReader.ListItemReader, GetOrderDeliveryByIdQuery.ReturnUnit> {
  private val RESPONSE_FIELDS: Array<ResponseField>

  init {
    RESPONSE_FIELDS = GetOrderDeliveryByIdQuery.ReturnUnit.RESPONSE_FIELDS
  }

  override fun invoke(reader: ResponseReader.ListItemReader): GetOrderDeliveryByIdQuery.ReturnUnit {
    // Inside the lambda, reader is the object reader and shadows the list-item reader; the
    // custom-typed fields at indices 1 and 2 are required and read as String.
    return reader.readObject<GetOrderDeliveryByIdQuery.ReturnUnit> { reader ->
      GetOrderDeliveryByIdQuery.ReturnUnit(reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readCustomType<String>(RESPONSE_FIELDS[1] as
          ResponseField.CustomTypeField)!!, reader.readCustomType<String>(RESPONSE_FIELDS[2]
          as ResponseField.CustomTypeField)!!, reader.readString(RESPONSE_FIELDS[3])?.let {
          // A reason string that is present is mapped through OrderIssuesReturnReason.safeValueOf,
          // and a null one stays null; both quantity objects are optional.
          OrderIssuesReturnReason.safeValueOf(it) }, reader.readObject<GetOrderDeliveryByIdQuery.ExpectedQuantity>(RESPONSE_FIELDS[4],
          ReturnUnitExpectedQuantityReader), reader.readObject<GetOrderDeliveryByIdQuery.ReturnedQuantity>(RESPONSE_FIELDS[5],
          ReturnUnitReturnedQuantityReader))
    }
  }
}
