/*
 * Reads a ViewSection3 from the response: a required string, an optional string and an optional
 * nested OrderChanges1 that ViewSection3OrderChangesReader builds.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader

object OrderDeliveryViewSectionReader : (ResponseReader) -> OrderChangesQuery.ViewSection3 {
  override fun invoke(reader: ResponseReader): OrderChangesQuery.ViewSection3 {
    // Only the first string is required, and `!!` throws if it is missing.
    return OrderChangesQuery.ViewSection3(
        reader.readString(OrderChangesQuery.ViewSection3.RESPONSE_FIELDS[0])!!,
        reader.readString(OrderChangesQuery.ViewSection3.RESPONSE_FIELDS[1]),
        reader.readObject<OrderChangesQuery.OrderChanges1>(OrderChangesQuery.ViewSection3.RESPONSE_FIELDS[2])
            {
          // No `!!` follows this read, so a missing nested object is passed on as null.
          reader -> ViewSection3OrderChangesReader.invoke(reader)
        }
    )
  }
}
