/*
 * Writes a list of order items, element by element in list order, each through a new
 * OrderDeliveryDataOrderItemMarshaller.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object OrderDeliveryDataOrderItemsWriter : Function2<List<OrderDeliveryDataOrderItem>?, ResponseWriter.ListItemWriter, Unit> {

  override fun invoke(list: List<OrderDeliveryDataOrderItem>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list and an empty list both write no elements.
    list?.forEach { element ->
      listItemWriter.writeObject(OrderDeliveryDataOrderItemMarshaller(element))
      }
  }
}
