/*
 * Writes each service option grouping as a nested list item, letting every grouping serialize
 * itself through its own marshaller.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AvailabilityGroupingsWriter : Function2<List<ServiceOptionsQuery.ServiceOptionGrouping>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ServiceOptionsQuery.ServiceOptionGrouping>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // The safe call means a null list writes no items.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
      }
    }
}
