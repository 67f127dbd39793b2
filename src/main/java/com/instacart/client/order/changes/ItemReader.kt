/*
 * Builds an OrderChangesQuery.Item from a response reader by reading its type name and then the
 * shared OrderItem fragment, and OrderItemReader calls it.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.order.changes.fragment.OrderItem

object ItemReader : (ResponseReader) -> OrderChangesQuery.Item {
  override fun invoke(reader: ResponseReader): OrderChangesQuery.Item {
    // The type name and the fragment must both be present, or `!!` throws.
    return OrderChangesQuery.Item(
        __typename = reader.readString(OrderChangesQuery.Item.RESPONSE_FIELDS[0])!!,
        fragments = OrderChangesQuery.Item.Fragments(
            reader.readFragment<OrderItem>(OrderChangesQuery.Item.Fragments.RESPONSE_FIELDS[0]) { reader ->
          OrderItem(reader)
        }!!)
    )
  }
}
