/*
 * Reads the view section of an order item as six strings in RESPONSE_FIELDS order and passes them
 * by position to the ViewSection constructor; OrderItemReader calls it.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader

object OrderItemViewSectionReader : (ResponseReader) -> OrderChangesQuery.ViewSection {
  override fun invoke(reader: ResponseReader): OrderChangesQuery.ViewSection {
    // Only the first string must be present (`!!` throws otherwise), and the other five may each
    // be null.
    return OrderChangesQuery.ViewSection(
        reader.readString(OrderChangesQuery.ViewSection.RESPONSE_FIELDS[0])!!,
        reader.readString(OrderChangesQuery.ViewSection.RESPONSE_FIELDS[1]),
        reader.readString(OrderChangesQuery.ViewSection.RESPONSE_FIELDS[2]),
        reader.readString(OrderChangesQuery.ViewSection.RESPONSE_FIELDS[3]),
        reader.readString(OrderChangesQuery.ViewSection.RESPONSE_FIELDS[4]),
        reader.readString(OrderChangesQuery.ViewSection.RESPONSE_FIELDS[5])
    )
  }
}
