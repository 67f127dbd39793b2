/*
 * Writes a list of OrderDeliveryReturn items in list order, each as an object through its own
 * marshaller.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseWriter

internal object OrderDeliveryReturnsListWriter : Function2<List<GetOrderDeliveryByIdQuery.OrderDeliveryReturn>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(
    `value`: List<GetOrderDeliveryByIdQuery.OrderDeliveryReturn>?,
    listItemWriter: ResponseWriter.ListItemWriter,
  ) {
    // A null list writes no items.
    if (`value` != null) {
      for (item in `value`) {
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
