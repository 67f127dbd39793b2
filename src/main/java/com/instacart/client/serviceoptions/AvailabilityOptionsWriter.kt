/*
 * Writes each service option as a nested list item, letting every option serialize itself through
 * its own marshaller.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AvailabilityOptionsWriter : Function2<List<ServiceOptionsQuery.ServiceOption>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ServiceOptionsQuery.ServiceOption>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // The safe call means a null list writes no items.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
      }
    }
}
