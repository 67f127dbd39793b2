/*
 * Writes each ItemVariant of the list as an object item through its marshaller, in list order; a
 * null list produces no items.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseWriter

internal enum class ItemVariantListWriter :
  Function2<List<ItemVariantGroupQuery.ItemVariant>?, ResponseWriter.ListItemWriter, Unit> {
  INSTANCE;

  override fun invoke(list: List<ItemVariantGroupQuery.ItemVariant>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { value -> listItemWriter.writeObject(value.marshaller) }
  }
}
