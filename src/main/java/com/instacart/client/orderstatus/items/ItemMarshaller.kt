/*
 * Writes a DeliveryItemsQuery.Item the same way CurrentItemMarshaller does: first the __typename
 * string, then the OrderItem fragment through that fragment's marshaller.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ItemMarshaller(val item: DeliveryItemsQuery.Item) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryItemsQuery.Item.RESPONSE_FIELDS[0], item.__typename)
    val fragments = item.fragments
    writer.writeFragment(fragments.orderItem.marshaller())
  }
}
