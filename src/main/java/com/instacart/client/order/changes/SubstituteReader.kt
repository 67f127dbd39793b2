/*
 * Builds a Substitute from a response reader by reading its type name and then the shared
 * OrderItem fragment, and OrderItemReader calls it for the optional substitute field.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.order.changes.fragment.OrderItem

object SubstituteReader : (ResponseReader) -> OrderChangesQuery.Substitute {
  override fun invoke(reader: ResponseReader): OrderChangesQuery.Substitute {
    // Once a substitute object is present, both its type name and its fragment are required.
    return OrderChangesQuery.Substitute(
        __typename = reader.readString(OrderChangesQuery.Substitute.RESPONSE_FIELDS[0])!!,
        fragments = OrderChangesQuery.Substitute.Fragments(
            reader.readFragment<OrderItem>(OrderChangesQuery.Substitute.Fragments.RESPONSE_FIELDS[0]) { reader ->
          OrderItem(reader)
        }!!)
    )
  }
}
