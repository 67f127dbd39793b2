/*
 * Builds an OrderStatus from a response reader by reading the typename, then handing the totals
 * object to TotalsReader, using RESPONSE_FIELDS indices in order.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.DeliveryTotalQuery.OrderStatus

internal object OrderStatusReader : Function1<ResponseReader, OrderStatus> {

  override fun invoke(reader: ResponseReader): OrderStatus {
    val responseFields = OrderStatus.RESPONSE_FIELDS
    // The double-bang throws on a missing typename instead of building a partial OrderStatus.
    val __typename = reader.readString(responseFields[0])!!
    val totals = reader.readObject(responseFields[1], TotalsReader)
    return OrderStatus(__typename, totals)
  }
}
