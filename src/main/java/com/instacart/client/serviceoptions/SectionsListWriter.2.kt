/*
 * Writes each Section3 of a list as a nested object using that item's own marshaller; a null list
 * writes no items.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SectionsListWriter : Function2<List<ServiceOptionsQuery.Section3>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ServiceOptionsQuery.Section3>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
  }
}
