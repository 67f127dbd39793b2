/*
 * Builds the hub query's Data from an Apollo response reader by reading its one object field and
 * passing that nested reader to AvailableRetailerServicesCollectionReader.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseFieldMapper : ResponseFieldMapper<GetCollectionHubQuery.Data> {
  override fun map(responseReader: ResponseReader) =
      GetCollectionHubQuery.Data(
          availableRetailerServicesCollection =
              responseReader.readObject<GetCollectionHubQuery.AvailableRetailerServicesCollection>(
                  GetCollectionHubQuery.Data.RESPONSE_FIELDS[0]) {
                // The !! throws if the collection field is null, so a response without it fails to
                // map instead of yielding a Data.
                AvailableRetailerServicesCollectionReader
                    .invoke(it)
              }!!
      )
}
