/*
 * Writes each SortedOption of a list as an object through that option's own marshaller, keeping
 * list order.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.itemvariants.ItemVariantGroupQuery.SortedOption

internal object SortedOptionsWriter : Function2<List<SortedOption>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    items: List<SortedOption>?,
    writer: ResponseWriter.ListItemWriter
  ) {
    // A null list writes no elements.
    items?.forEach { listItem ->
      writer.writeObject(listItem.marshaller)
    }
  }
}
