/*
 * Reads a SuggestedReplacementItems section from a response, mirroring its marshaller; each list
 * element goes through SuggestedReplacementItemListItemReader.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.replacementschoice.ReplacementChoicesForOrderItemQuery.SuggestedReplacementItems

internal object SuggestedReplacementItemsReader: Function1<ResponseReader, SuggestedReplacementItems> {
  /**
   * The list and every entry must be non-null: !! throws on a null list or any null entry, turning
   * List<Item1?> into List<Item1>.
   */
  override fun invoke(reader: ResponseReader): SuggestedReplacementItems = with(reader) {
    SuggestedReplacementItems(
      __typename = readString(SuggestedReplacementItems.RESPONSE_FIELDS[0])!!,
      qty = readDouble(SuggestedReplacementItems.RESPONSE_FIELDS[1]),
      items = readList(SuggestedReplacementItems.RESPONSE_FIELDS[2], SuggestedReplacementItemListItemReader)!!.map { it!! }
    )
  }
}
