/*
 * Reader for the current item's OrderItem fragment; it passes the ResponseReader straight to
 * OrderItem.invoke.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.items.fragment.OrderItem

internal object CurrentItemOrderItemReader : Function1<ResponseReader, OrderItem> {
  override fun invoke(reader: ResponseReader): OrderItem = OrderItem.invoke(reader)
}
