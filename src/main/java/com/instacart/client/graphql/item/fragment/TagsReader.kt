/*
 * Converts one string element of a tags list into an ItemsItemTags value with
 * ItemsItemTags.Companion.safeValueOf.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.ItemsItemTags

internal object TagsReader : (ResponseReader.ListItemReader) -> ItemsItemTags {
  override fun invoke(reader: ResponseReader.ListItemReader): ItemsItemTags {
    return ItemsItemTags.Companion.safeValueOf(reader.readString())
  }
}
