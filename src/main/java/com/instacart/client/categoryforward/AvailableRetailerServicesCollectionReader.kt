/*
 * Builds an AvailableRetailerServicesCollection from a response reader by reading its three fields
 * in RESPONSE_FIELDS order. Each list element goes to RetailerServiceItemReader and the nested hub
 * goes to CollectionHubReader.
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.internal.ResponseReader

internal object AvailableRetailerServicesCollectionReader : (ResponseReader) -> CollectionHubQuery.AvailableRetailerServicesCollection {
    override fun invoke(reader: ResponseReader): CollectionHubQuery.AvailableRetailerServicesCollection {
        return CollectionHubQuery.AvailableRetailerServicesCollection(
            __typename = reader.readString(CollectionHubQuery.AvailableRetailerServicesCollection.RESPONSE_FIELDS.get(
                0))!!,
            retailerServices = reader.readList(CollectionHubQuery.AvailableRetailerServicesCollection.RESPONSE_FIELDS.get(
                1)) {
                // The list and every element are forced non-null, so an absent list or a null
                // element throws.
                RetailerServiceItemReader.invoke(it)
            }!!.map { it!! },
            collectionHub = reader.readObject(CollectionHubQuery.AvailableRetailerServicesCollection.RESPONSE_FIELDS.get(2)) {
                    CollectionHubReader.invoke(it)
            }!!
        )
    }
}
