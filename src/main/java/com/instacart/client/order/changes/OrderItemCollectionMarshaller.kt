/*
 * Writes an OrderItemCollection to an Apollo response writer in RESPONSE_FIELDS order, passing
 * each nested object to its own marshaller.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.order.changes.OrderChangesQuery.OrderItemCollection

class OrderItemCollectionMarshaller(
    val collection: OrderItemCollection
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(OrderItemCollection.RESPONSE_FIELDS[0], collection.__typename)
        // A null orderChanges yields a null marshaller, so that object is written as null;
        // viewSection is always wrapped.
        writer.writeObject(OrderItemCollection.RESPONSE_FIELDS[1], collection.orderChanges?.let { OrderChangesMarshaller(it) })
        writer.writeObject(OrderItemCollection.RESPONSE_FIELDS[2], collection.viewSection.let { ViewSection1Marshaller(it) })
    }
}
