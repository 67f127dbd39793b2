/*
 * Writes an OrderDeliveryDataItem to a ResponseWriter: first __typename under its descriptor, then
 * the ItemData fragment.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderDeliveryDataItemMarshaller(
  private val item: OrderDeliveryDataItem
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(OrderDeliveryDataItem.RESPONSE_FIELDS[0], item.__typename)
    val fragment = item.fragments
    // The fragment is written inline, not under a key, mirroring how it is read.
    writer.writeFragment(ItemDataMarshaller(fragment.itemData))
  }
}
