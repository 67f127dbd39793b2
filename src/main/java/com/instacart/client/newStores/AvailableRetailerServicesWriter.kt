/*
 * Lets Data's marshaller write the availableRetailerServices list by wrapping each element in an
 * AvailableRetailerServiceMarshaller.
 */
package com.instacart.client.newStores

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each item of the availableRetailerServices list
object AvailableRetailerServicesWriter : (List<NewStoresQuery.AvailableRetailerService>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<NewStoresQuery.AvailableRetailerService>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items.
    value?.forEach { listItemWriter.writeObject(AvailableRetailerServiceMarshaller(it)) }
  }
}
