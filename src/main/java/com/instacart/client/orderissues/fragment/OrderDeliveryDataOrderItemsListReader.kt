/*
 * Reads one entry of a list of order items: each entry is read as an object and built through
 * OrderDeliveryDataOrderItemReader.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderDeliveryDataOrderItemsListReader : Function1<ResponseReader.ListItemReader, OrderDeliveryDataOrderItem> {

  override fun invoke(listItemReader: ResponseReader.ListItemReader): OrderDeliveryDataOrderItem {
    return listItemReader.readObject(OrderDeliveryDataOrderItemReader)
  }
}
