/*
 * Builds one replacement Item from a response reader: a required __typename string and a required
 * ReplacementItem fragment wrapped in Item.Fragments.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.replacementschoice.ReplacementChoicesForOrderItemQuery.Item
import com.instacart.client.replacementschoice.fragment.ReplacementItem

internal object ReplacementItemsItemReader: Function1<ResponseReader, Item> {
  override fun invoke(reader: ResponseReader): Item = with(reader) {
    // Each !! throws NullPointerException when the response lacks the typename or the fragment.
    Item(
      readString(Item.RESPONSE_FIELDS[0])!!,
      Item.Fragments(
        readFragment<ReplacementItem>(Item.Fragments.RESPONSE_FIELDS[0]) { reader ->
          ReplacementItem(reader)
        }!!
      )
    )
  }
}
