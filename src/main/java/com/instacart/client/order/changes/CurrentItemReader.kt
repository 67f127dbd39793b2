/*
 * Builds the current item of an order item from a response reader by reading its type name and
 * then parsing its OrderItem fragment, and OrderItemReader calls it.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.order.changes.fragment.OrderItem

object CurrentItemReader : (ResponseReader) -> OrderChangesQuery.CurrentItem {
  override fun invoke(reader: ResponseReader): OrderChangesQuery.CurrentItem {
    // Both values are required, because each `!!` throws if the reader returns null.
    return OrderChangesQuery.CurrentItem(
        __typename = reader.readString(OrderChangesQuery.CurrentItem.RESPONSE_FIELDS[0])!!,
        fragments = OrderChangesQuery.CurrentItem.Fragments(
            reader.readFragment<OrderItem>(OrderChangesQuery.CurrentItem.Fragments.RESPONSE_FIELDS[0]) { reader ->
          OrderItem(reader)
        }!!)
    )
  }
}
