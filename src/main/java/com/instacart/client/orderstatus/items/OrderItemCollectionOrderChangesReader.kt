package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads this object with the query model's own parser (its companion invoke), which follows
 * RESPONSE_FIELDS.
 */
object OrderItemCollectionOrderChangesReader : Function1<ResponseReader, DeliveryItemsQuery.OrderChanges> {
    override fun invoke(reader: ResponseReader): DeliveryItemsQuery.OrderChanges = DeliveryItemsQuery.OrderChanges(reader)
}
