package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.OrdersOrderItemStatus
import com.instacart.client.orderstatus.items.DeliveryItemsQuery.OrderItem

/**
 * Every field of an order item is required; any null value throws during parsing.
 */
object OrderItemReader : (ResponseReader) -> OrderItem {
    override fun invoke(objectReader: ResponseReader): OrderItem {
        return OrderItem(
            id = objectReader.readString(OrderItem.RESPONSE_FIELDS[0])!!,
            itemId = objectReader.readCustomType<String>(OrderItem.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            currentItemId = objectReader.readCustomType<String>(OrderItem.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
            pacingStatus = objectReader.readString(OrderItem.RESPONSE_FIELDS[3])!!.let { OrdersOrderItemStatus.safeValueOf(it) },
            item = objectReader.readObject(OrderItem.RESPONSE_FIELDS[4], { reader ->
                ItemReader.invoke(reader)
            })!!,
            currentItem = objectReader.readObject(OrderItem.RESPONSE_FIELDS[5], { reader ->
                CurrentItemReader.invoke(reader)
            })!!
        )
    }
}
