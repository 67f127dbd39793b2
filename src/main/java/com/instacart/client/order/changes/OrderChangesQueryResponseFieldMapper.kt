/*
 * Builds the query's Data from a response by reading its first response field as the order
 * delivery object through OrderDeliveryReader.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class OrderChangesQueryResponseFieldMapper : ResponseFieldMapper<OrderChangesQuery.Data> {
  override fun map(responseReader: ResponseReader) =
      OrderChangesQuery.Data(responseReader.readObject<OrderChangesQuery.OrderDelivery>(
          OrderChangesQuery.Data.RESPONSE_FIELDS[0], OrderDeliveryReader)!!)
}
