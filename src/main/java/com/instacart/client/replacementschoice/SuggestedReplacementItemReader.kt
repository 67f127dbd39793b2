/*
 * Builds one suggested-replacement Item1 from a response reader, the same shape as the replacement
 * Item: a required __typename plus a required ReplacementItem fragment.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.replacementschoice.ReplacementChoicesForOrderItemQuery.Item1
import com.instacart.client.replacementschoice.fragment.ReplacementItem

internal object SuggestedReplacementItemReader: Function1<ResponseReader, Item1> {
  override fun invoke(reader: ResponseReader): Item1 = with(reader) {
    // A missing typename or fragment makes the matching !! throw NullPointerException.
    Item1(
      readString(Item1.RESPONSE_FIELDS[0])!!,
      Item1.Fragments(
        readFragment<ReplacementItem>(Item1.Fragments.RESPONSE_FIELDS[0]) { reader ->
          ReplacementItem(reader)
        }!!
      )
    )
  }
}
