/*
 * Reads one order item from a list element. The element is opened as an object, its __typename and
 * custom-scalar id are read, and the nested current item is delegated to
 * OrderItemCurrentItemReader. All three fields are required, so a null throws through !!.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderhistory.OrderDeliveriesQuery.OrderItem

internal object NodeOrderItemsReader : Function1<ResponseReader.ListItemReader, OrderDeliveriesQuery.OrderItem> {
    override fun invoke(reader: ResponseReader.ListItemReader): OrderDeliveriesQuery.OrderItem = reader.readObject { reader ->
            reader.run {
                val __typename = readString(OrderItem.RESPONSE_FIELDS[0])!!
                val id = readCustomType<String>(OrderItem.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                // The lambda passes its object reader unchanged to OrderItemCurrentItemReader.
                val currentItem = readObject<OrderDeliveriesQuery.CurrentItem>(OrderItem.RESPONSE_FIELDS[2]) { reader1 ->
                            OrderItemCurrentItemReader(reader1)
                }!!
                OrderDeliveriesQuery.OrderItem(
                        __typename = __typename,
                        id = id,
                        currentItem = currentItem
                )
            }
        }
}
