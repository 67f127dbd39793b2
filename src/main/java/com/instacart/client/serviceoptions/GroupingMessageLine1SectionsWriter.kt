/*
 * Writes a possibly null list of Section1 objects as list items, each one through its own
 * marshaller.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GroupingMessageLine1SectionsWriter : (List<ServiceOptionsQuery.Section1>?, ResponseWriter.ListItemWriter) -> Unit {

  override fun invoke(section: List<ServiceOptionsQuery.Section1>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items.
    section?.forEach { item ->
      listItemWriter.writeObject(item.marshaller())
    }
  }
}
