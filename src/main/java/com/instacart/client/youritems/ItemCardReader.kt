/*
 * Builds an ItemCard from one response object by reading two string fields in RESPONSE_FIELDS
 * order; a null in either throws NullPointerException.
 */
package com.instacart.client.youritems

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.youritems.YourItemsLayoutQuery.ItemCard

internal object ItemCardReader : (ResponseReader) -> ItemCard {
  override fun invoke(responseReader: ResponseReader): ItemCard =
    ItemCard(
      responseReader.readString(ItemCard.RESPONSE_FIELDS[0])!!,
      responseReader.readString(ItemCard.RESPONSE_FIELDS[1])!!)
}
