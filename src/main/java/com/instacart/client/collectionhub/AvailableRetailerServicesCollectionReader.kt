/*
 * Builds an AvailableRetailerServicesCollection from a GraphQL response by reading its typename,
 * hub object and retailer services list, each using the field definition at the matching
 * RESPONSE_FIELDS index.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.collectionhub.GetCollectionHubQuery.AvailableRetailerServicesCollection

object AvailableRetailerServicesCollectionReader : Function1<ResponseReader, GetCollectionHubQuery.AvailableRetailerServicesCollection> {
  override fun invoke(reader: ResponseReader): GetCollectionHubQuery.AvailableRetailerServicesCollection {
    val __typename = reader.readString(AvailableRetailerServicesCollection.RESPONSE_FIELDS[0])!!
    val hub = reader.readObject(AvailableRetailerServicesCollection.RESPONSE_FIELDS[1]) { reader -> AvailableRetailerServicesCollectionHubReader.invoke(reader) }!!
    // Both the list and each element are asserted non-null, so a null list or a null item throws
    // instead of giving a partial result.
    val retailerServices = reader.readList(AvailableRetailerServicesCollection.RESPONSE_FIELDS[2], RetailerServiceListItemReader)!!.map { it!! }
    return AvailableRetailerServicesCollection(__typename, hub, retailerServices)
  }
}
