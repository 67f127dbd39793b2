/*
 * Reads one orderItems list entry by opening it as an object and handing that reader to
 * OrderItemReader to build the OrderItem.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader

object OrderDeliveryOrderItemReader : Function1<ResponseReader.ListItemReader, DeliveryItemsQuery.OrderItem> {
    override fun invoke(reader: ResponseReader.ListItemReader): DeliveryItemsQuery.OrderItem {
        return reader.readObject { reader -> 
            OrderItemReader(reader)
        }
            }
}
