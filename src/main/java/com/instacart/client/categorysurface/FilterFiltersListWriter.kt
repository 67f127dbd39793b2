/*
 * Writes each Filter1 of a list as one list item through Filter1Marshaller, keeping list order.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.Filter1

internal object FilterFiltersListWriter : (List<Filter1>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(
    list: List<Filter1>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes no items.
    list?.forEach { listItemWriter.writeObject(Filter1Marshaller(it)) }
  }
}
