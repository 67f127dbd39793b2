/*
 * Reads the Item inside a priced item snapshot: a required __typename string and a required
 * productId from the ID custom scalar. A null in either throws at the !! or at the non-null cast.
 */
package com.instacart.client.orderstatus.items.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object PricedItemSnapshotItemReader : Function1<ResponseReader, OrderItem.Item> {
  override fun invoke(reader: ResponseReader): OrderItem.Item {
    return OrderItem.Item(
      __typename = reader.readString(OrderItem.Item.RESPONSE_FIELDS[0])!!,
      productId = reader.readCustomType<String>(OrderItem.Item.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String
    )
  }
}
