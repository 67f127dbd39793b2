/*
 * Writes a DeliveryItemsQuery.CurrentItem as its __typename string, then hands the OrderItem
 * fragment's marshaller to writeFragment so the fragment's fields go into the same writer.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CurrentItemMarshaller(val item: DeliveryItemsQuery.CurrentItem) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryItemsQuery.CurrentItem.RESPONSE_FIELDS[0], item.__typename)
    val fragments = item.fragments
    writer.writeFragment(fragments.orderItem.marshaller())
  }
}
