/*
 * Adapts ItemTagReader to list elements: each list item is read as a nested object and parsed into
 * an ItemTag by ItemTagReader.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.ItemTag

object ItemTagsListReader : Function1<ResponseReader.ListItemReader, ItemTag> {
  override fun invoke(reader: ResponseReader.ListItemReader): ItemTag {
    return reader.readObject<ItemTag>() { reader ->
      ItemTagReader(reader)
    }
  }
}
