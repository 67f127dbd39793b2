package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one element of the order delivery returns list as an object, delegating its fields to
 * OrderDeliveryReturnReader.
 */
internal object OrderDeliveryReturnsReader : Function1<ResponseReader.ListItemReader, GetOrderDeliveryByIdQuery.OrderDeliveryReturn> {
  override fun invoke(reader: ResponseReader.ListItemReader):
      GetOrderDeliveryByIdQuery.OrderDeliveryReturn = reader.readObject {
    OrderDeliveryReturnReader.invoke(it)
  }
}
