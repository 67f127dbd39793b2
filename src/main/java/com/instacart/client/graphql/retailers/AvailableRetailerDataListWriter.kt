/*
 * Writes a possibly null list of available retailer services into a list writer, giving each
 * element its own marshaller.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AvailableRetailerDataListWriter : Function2<List<AvailableRetailerServicesQuery.AvailableRetailerService>?, ResponseWriter.ListItemWriter, Unit> {
  override  fun invoke(list: List<AvailableRetailerServicesQuery.AvailableRetailerService>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing; otherwise each service is written in list order through a new
    // AvailableRetailerServiceMarshaller.
    list?.forEach { availableRetailerService ->
      listItemWriter.writeObject(AvailableRetailerServiceMarshaller(availableRetailerService))
    }
  }
}
