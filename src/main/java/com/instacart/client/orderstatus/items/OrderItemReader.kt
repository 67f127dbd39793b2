package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.OrdersOrderItemStatus
import com.instacart.client.orderstatus.items.DeliveryItemsQuery.OrderItem

/**
 * Reads this object with the query model's own parser (its companion invoke), which follows
 * RESPONSE_FIELDS.
 */
object OrderItemReader : (ResponseReader) -> OrderItem {
    override fun invoke(objectReader: ResponseReader): OrderItem = OrderItem(objectReader)
}
