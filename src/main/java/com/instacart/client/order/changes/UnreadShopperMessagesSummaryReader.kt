/*
 * Builds the unread shopper messages summary from three required fields: a string, an integer and
 * a nested ViewSection2.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader

object UnreadShopperMessagesSummaryReader : (ResponseReader) ->
    OrderChangesQuery.UnreadShopperMessagesSummary {
  override fun invoke(reader: ResponseReader): OrderChangesQuery.UnreadShopperMessagesSummary {
    // Each field ends in `!!`, so a missing value throws instead of producing a partial summary.
    return OrderChangesQuery.UnreadShopperMessagesSummary(
        reader.readString(OrderChangesQuery.UnreadShopperMessagesSummary.RESPONSE_FIELDS[0])!!,
        reader.readInt(OrderChangesQuery.UnreadShopperMessagesSummary.RESPONSE_FIELDS[1])!!,
        reader.readObject<OrderChangesQuery.ViewSection2>(OrderChangesQuery.UnreadShopperMessagesSummary.RESPONSE_FIELDS[2])
            {
          // Reading the nested view section is handed to
          // UnreadShopperMessagesSummaryViewSectionReader.
          reader -> UnreadShopperMessagesSummaryViewSectionReader.invoke(reader)
        }!!
    )
  }
}
