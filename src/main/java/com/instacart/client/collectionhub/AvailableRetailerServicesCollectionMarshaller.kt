/*
 * Writes an AvailableRetailerServicesCollection to a response writer in RESPONSE_FIELDS order: the
 * typename, the hub through CollectionHubMarshaller, then the service list through
 * RetailerServiceListWriter.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AvailableRetailerServicesCollectionMarshaller(val collection: GetCollectionHubQuery.AvailableRetailerServicesCollection) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(GetCollectionHubQuery.AvailableRetailerServicesCollection.RESPONSE_FIELDS[0], collection.__typename)
        writer.writeObject(GetCollectionHubQuery.AvailableRetailerServicesCollection.RESPONSE_FIELDS[1], collection.collectionHub.let { CollectionHubMarshaller(it) })
        // The map with !! runs before writeList is called. A null service therefore throws after
        // the typename and hub have already been written.
        writer.writeList(GetCollectionHubQuery.AvailableRetailerServicesCollection.RESPONSE_FIELDS[2], collection.retailerServices.map { it!! }, RetailerServiceListWriter)
    }
}
