/*
 * Serializes an AvailableRetailerServicesCollection into an Apollo response writer. It writes the
 * typename, the retailer services list and the nested collection hub, in the index order of
 * RESPONSE_FIELDS. Each nested object is written through its own marshaller().
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AvailableRetailerServicesCollectionMarshaller(
  private val collection: CollectionHubQuery.AvailableRetailerServicesCollection
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    with(writer) {
      writeString(CollectionHubQuery.AvailableRetailerServicesCollection.RESPONSE_FIELDS[0],
          collection.__typename)
      // If the services list is null, the lambda writes no items. Otherwise each service is
      // written as an object through its own marshaller.
      writeList(CollectionHubQuery.AvailableRetailerServicesCollection.RESPONSE_FIELDS[1],
          collection.retailerServices) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writeObject(CollectionHubQuery.AvailableRetailerServicesCollection.RESPONSE_FIELDS[2],
          collection.collectionHub.marshaller())
    }
  }
}
