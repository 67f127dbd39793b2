/*
 * Writes an OrderDeliveryDataCurrentItem through a ResponseWriter, in the order it is read:
 * __typename first, then the ItemData fragment.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderDeliveryDataCurrentItemMarshaller(
  private val currentItem: OrderDeliveryDataCurrentItem
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(OrderDeliveryDataCurrentItem.RESPONSE_FIELDS[0], currentItem.__typename)
    val fragment = currentItem.fragments
    // The fragment goes in inline, with no field key, which matches how Fragments.invoke reads it
    // from the same object.
    writer.writeFragment(ItemDataMarshaller(fragment.itemData))
  }
}
