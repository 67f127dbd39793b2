/*
 * Writes a CurrentItem into a response writer: the typename under the first response field, then
 * the fields of its orderItem fragment through that fragment's own marshaller.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CurrentItemMarshaller(
    private val item: OrderChangesQuery.CurrentItem
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(OrderChangesQuery.CurrentItem.RESPONSE_FIELDS[0], item.__typename)
        writer.writeFragment(item.fragments.orderItem.marshaller())
    }
}
