/*
 * Writes an Item into a response writer: the typename first, then the fields of its orderItem
 * fragment through that fragment's marshaller.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ItemMarshaller(
    private val item: OrderChangesQuery.Item
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(OrderChangesQuery.Item.RESPONSE_FIELDS[0], item.__typename)
        writer.writeFragment(item.fragments.orderItem.marshaller())
    }
}
