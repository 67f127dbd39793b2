/*
 * Writes each string of a list into an Apollo list item writer, keeping list order.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DimensionIdsWriter : Function2<List<String>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    items: List<String>?,
    writer: ResponseWriter.ListItemWriter
  ) {
    // A null list writes no elements, just like an empty one.
    items?.forEach { listItem ->
      writer.writeString(listItem)
    }
  }
}
