/*
 * Reads an ItemTag from five fields by position: a required string, two colors, an optional string
 * and another required string.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.ItemTag
import com.instacart.client.graphql.core.type.ViewColor

object ItemTagReader : Function1<ResponseReader, ItemTag> {
  override fun invoke(reader: ResponseReader): ItemTag {
    val fields = ItemTag.RESPONSE_FIELDS
    // Both color strings are required before they are mapped through ViewColor.safeValueOf; the
    // fourth field is the only one allowed to be null.
    return ItemTag(
      reader.readString(fields[0])!!,
      ViewColor.safeValueOf(reader.readString(fields[1])!!),
      ViewColor.safeValueOf(reader.readString(fields[2])!!),
      reader.readString(fields[3]),
      reader.readString(fields[4])!!
    )
  }
}
