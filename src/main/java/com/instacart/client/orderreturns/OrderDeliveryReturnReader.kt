/*
 * Reads an OrderDeliveryReturn: the __typename, the status string converted through
 * OrderIssuesReturnStatus.safeValueOf, and the return units, each parsed by
 * ReturnUnitListItemReader.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.OrderIssuesReturnStatus

internal object OrderDeliveryReturnReader : Function1<ResponseReader, GetOrderDeliveryByIdQuery.OrderDeliveryReturn> {
  override operator fun invoke(reader: ResponseReader): GetOrderDeliveryByIdQuery.OrderDeliveryReturn {
    // The status string is forced with !! before safeValueOf, so a missing status throws. The unit
    // list and each of its elements are forced too, so a null unit throws.
    return GetOrderDeliveryByIdQuery.OrderDeliveryReturn(
        __typename = reader.readString(GetOrderDeliveryByIdQuery.OrderDeliveryReturn.RESPONSE_FIELDS[0])!!,
        status = OrderIssuesReturnStatus.safeValueOf(reader.readString(GetOrderDeliveryByIdQuery.OrderDeliveryReturn.RESPONSE_FIELDS[1])!!),
        returnUnits = reader.readList<GetOrderDeliveryByIdQuery.ReturnUnit>(GetOrderDeliveryByIdQuery.OrderDeliveryReturn.RESPONSE_FIELDS[2],
            ReturnUnitListItemReader)!!.map { it!! }
      )
  }
}
