/*
 * Writes each tier as a nested list item, letting every tier serialize itself through its own
 * marshaller.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AvailabilityTiersWriter : Function2<List<ServiceOptionsQuery.Tier>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ServiceOptionsQuery.Tier>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // The safe call means a null list writes no items.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
      }
    }
}
