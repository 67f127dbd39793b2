/*
 * Writes each service option sub-grouping as a nested list item, letting every sub-grouping
 * serialize itself through its own marshaller.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AvailabilitySubGroupingsWriter : Function2<List<ServiceOptionsQuery.ServiceOptionSubGrouping>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ServiceOptionsQuery.ServiceOptionSubGrouping>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // The safe call means a null list writes no items.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
      }
    }
}
