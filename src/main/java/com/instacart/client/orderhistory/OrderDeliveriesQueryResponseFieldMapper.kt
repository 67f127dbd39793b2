/*
 * Builds the query's Data result from an Apollo ResponseReader. It reads the first declared
 * response field as an object and hands that object's reader to OrderDeliveriesConnectionReader.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class OrderDeliveriesQueryResponseFieldMapper : ResponseFieldMapper<OrderDeliveriesQuery.Data> {
  /**
   * The !! makes a missing or null connection throw NullPointerException rather than produce Data.
   */
  override fun map(responseReader: ResponseReader): OrderDeliveriesQuery.Data = OrderDeliveriesQuery.Data(responseReader.readObject<OrderDeliveriesQuery.OrderDeliveriesConnection>(OrderDeliveriesQuery.Data.RESPONSE_FIELDS[0]){ reader ->
        OrderDeliveriesConnectionReader.invoke(reader)
      }!!)
}
