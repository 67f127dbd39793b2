/*
 * Reads each element of a replacement list as an object and hands that object's reader to
 * ReplacementItemsItemReader to build the Item.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.instacart.client.replacementschoice.ReplacementChoicesForOrderItemQuery.Item

internal object ReplacementItemsListItemReader: Function1<ListItemReader, Item> {
  override fun invoke(reader: ListItemReader): Item = reader.readObject<Item> { reader ->
      ReplacementItemsItemReader.invoke(reader)
    }
}
