/*
 * Reader for an Item's OrderItem fragment that just forwards the ResponseReader to
 * OrderItem.invoke.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.items.fragment.OrderItem

internal object ItemOrderItemReader : Function1<ResponseReader, OrderItem> {
  override fun invoke(reader: ResponseReader): OrderItem = OrderItem.invoke(reader)
}
