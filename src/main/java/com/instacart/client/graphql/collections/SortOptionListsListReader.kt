/*
 * Adapts SortOptionListReader for list elements: each item is read as a nested object and handed
 * to SortOptionListReader to build a SortOptionList.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.SortOptionList

object SortOptionListsListReader : Function1<ResponseReader.ListItemReader, SortOptionList> {
  override fun invoke(reader: ResponseReader.ListItemReader): SortOptionList {
    return reader.readObject<SortOptionList>() { reader ->
      SortOptionListReader(reader)
    }
  }
}
