/*
 * Writes each RetailerCollection of a list as a nested object, using that item's own marshaller.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.RetailerCollection

internal object RetailerCollectionsWriter :
    Function2<List<RetailerCollection>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(listItems: List<RetailerCollection>?, writer: ResponseWriter.ListItemWriter) {
    // A null list and an empty list both write no items.
    listItems?.forEach { listItem ->
      writer.writeObject(listItem.marshaller())
    }
  }
}
