package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.items.DeliveryItemsQuery.OrderItemCollection

/**
 * orderChanges may be absent and stays null, while viewSection is required and throws when
 * missing.
 */
object OrderItemCollectionReader : (ResponseReader) -> OrderItemCollection {
    override fun invoke(objectReader: ResponseReader): OrderItemCollection {
        return OrderItemCollection(
            __typename = objectReader.readString(OrderItemCollection.RESPONSE_FIELDS[0])!!,
            orderChanges = objectReader.readObject(OrderItemCollection.RESPONSE_FIELDS[1], { OrderChangesReader.invoke(it) }),
            viewSection = objectReader.readObject(OrderItemCollection.RESPONSE_FIELDS[2], { reader ->
                ViewSectionReader.invoke(reader)
            })!!
        )
    }
}
