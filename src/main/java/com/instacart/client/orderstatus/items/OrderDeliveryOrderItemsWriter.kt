/*
 * Writes orderItems for OrderDeliveryMarshaller, each OrderItem as an object through its own
 * marshaller; a null list writes no entries.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseWriter

object OrderDeliveryOrderItemsWriter : Function2<List<DeliveryItemsQuery.OrderItem>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<DeliveryItemsQuery.OrderItem>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
        }
            }
}
