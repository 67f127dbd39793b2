/*
 * Writes an OrderItemCollection to a response writer: first its typename, then order changes and
 * the view section as nested objects through their own marshallers.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderItemCollectionMarshaller(val orderItemCollection: DeliveryItemsQuery.OrderItemCollection) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryItemsQuery.OrderItemCollection.RESPONSE_FIELDS[0], orderItemCollection.__typename)
    // A null orderChanges writes a null object without building OrderChangesMarshaller.
    writer.writeObject(DeliveryItemsQuery.OrderItemCollection.RESPONSE_FIELDS[1], orderItemCollection.orderChanges?.let { it -> OrderChangesMarshaller(it) })
    writer.writeObject(DeliveryItemsQuery.OrderItemCollection.RESPONSE_FIELDS[2], ViewSectionMarshaller(orderItemCollection.viewSection))
  }
}
