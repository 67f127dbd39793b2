/*
 * Writes each description section as a nested list item, letting every section serialize itself
 * through its own marshaller.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DescriptionSectionsWriter : Function2<List<ServiceOptionsQuery.Section5>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ServiceOptionsQuery.Section5>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // The safe call means a null list writes no items.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
      }
    }
}
