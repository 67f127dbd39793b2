package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads this object with the query model's own parser (its companion invoke), which follows
 * RESPONSE_FIELDS.
 */
object OrderItemItemReader : Function1<ResponseReader, DeliveryItemsQuery.Item> {
    override fun invoke(reader: ResponseReader): DeliveryItemsQuery.Item = DeliveryItemsQuery.Item(reader)
}
