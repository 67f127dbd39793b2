/*
 * Writes each Dimension of the list as an object item through that Dimension's own marshaller, in
 * list order; a null list writes no items.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseWriter

internal enum class DimensionListWriter :
  Function2<List<ItemVariantGroupQuery.Dimension>?, ResponseWriter.ListItemWriter, Unit> {
  INSTANCE;

  override fun invoke(list: List<ItemVariantGroupQuery.Dimension>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { value -> listItemWriter.writeObject(value.marshaller) }
  }
}
