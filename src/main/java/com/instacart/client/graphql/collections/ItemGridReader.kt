/*
 * Reads an ItemGrid from three required string fields in RESPONSE_FIELDS order; any null value
 * fails the !! assertion and throws NullPointerException.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.ItemGrid

object ItemGridReader : Function1<ResponseReader, ItemGrid> {
  override fun invoke(reader: ResponseReader): ItemGrid {
    val fields = ItemGrid.RESPONSE_FIELDS
    return ItemGrid(
      reader.readString(fields[0])!!,
      reader.readString(fields[1])!!,
      reader.readString(fields[2])!!
    )
  }
}
