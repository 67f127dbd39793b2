package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.items.DeliveryItemsQuery.OrderItemCollection

/**
 * Reads this object with the query model's own parser (its companion invoke), which follows
 * RESPONSE_FIELDS.
 */
object OrderItemCollectionReader : (ResponseReader) -> OrderItemCollection {
    override fun invoke(objectReader: ResponseReader): OrderItemCollection = OrderItemCollection(objectReader)
}
