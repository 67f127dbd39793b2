/*
 * Reads each element of a suggested-replacement list as an object, delegating construction of the
 * Item1 to SuggestedReplacementItemReader.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.instacart.client.replacementschoice.ReplacementChoicesForOrderItemQuery.Item1

internal object SuggestedReplacementItemListItemReader: Function1<ListItemReader, Item1> {
  override fun invoke(reader: ListItemReader): Item1 = reader.readObject<Item1> { reader ->
      SuggestedReplacementItemReader.invoke(reader)
    }
}
