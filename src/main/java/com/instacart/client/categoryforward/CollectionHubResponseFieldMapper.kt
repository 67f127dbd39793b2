/*
 * Maps the root of a CollectionHub query response into its Data object by reading field 0 with
 * AvailableRetailerServicesCollectionReader.
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CollectionHubResponseFieldMapper : ResponseFieldMapper<CollectionHubQuery.Data> {
    override fun map(responseReader: ResponseReader): CollectionHubQuery.Data {
        // The !! makes a missing root object throw instead of producing Data.
        return CollectionHubQuery.Data(
            availableRetailerServicesCollection = responseReader.readObject(CollectionHubQuery.Data.RESPONSE_FIELDS.get(0)
            ) { reader ->
                AvailableRetailerServicesCollectionReader.invoke(reader)
            }!!
        )
    }
}
