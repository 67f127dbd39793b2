/*
 * Reads a ViewSection2 from a response by reading its two string fields in RESPONSE_FIELDS order.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader

internal object UnreadShopperMessagesSummaryViewSectionReader : Function1<ResponseReader, OrderChangesQuery.ViewSection2> {
  override fun invoke(reader: ResponseReader): OrderChangesQuery.ViewSection2 {
    // __typename is required; the double-bang below throws when it is absent.
    val __typename = reader.readString(OrderChangesQuery.ViewSection2.RESPONSE_FIELDS[0])
    // The message count arrives as display text and may be null.
    val messageCountString = reader.readString(OrderChangesQuery.ViewSection2.RESPONSE_FIELDS[1])
    return OrderChangesQuery.ViewSection2(
      __typename = __typename!!,
      messageCountString = messageCountString
    )
  }
}
