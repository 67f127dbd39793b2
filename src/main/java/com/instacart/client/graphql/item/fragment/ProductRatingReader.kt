/*
 * Builds an ItemData.ProductRating from a response and reads the nested view section inline into
 * an ItemData.ViewSection, not through a separate reader.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductRatingReader : (ResponseReader) -> ItemData.ProductRating {
  override fun invoke(reader: ResponseReader): ItemData.ProductRating {
    // value is the only optional field, so a missing value stays null. A null __typename, amount,
    // view section or amountString throws a NullPointerException.
    return ItemData.ProductRating(
      __typename = reader.readString(ItemData.ProductRating.RESPONSE_FIELDS[0])!!,
      amount = reader.readInt(ItemData.ProductRating.RESPONSE_FIELDS[1])!!,
      value = reader.readInt(ItemData.ProductRating.RESPONSE_FIELDS[2]),
      viewSection = reader.readObject(ItemData.ProductRating.RESPONSE_FIELDS[3]) { reader ->
        ItemData.ViewSection(
          __typename = reader.readString(ItemData.ViewSection.RESPONSE_FIELDS[0])!!,
          amountString = reader.readString(ItemData.ViewSection.RESPONSE_FIELDS[1])!!
        )
      }!!
    )
  }
}
