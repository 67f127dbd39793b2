/*
 * Lets each element of a retailer-service list be read as a nested object parsed by
 * RetailerServiceReader.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader

object RetailerServiceListItemReader : Function1<ResponseReader.ListItemReader, GetCollectionHubQuery.RetailerService> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetCollectionHubQuery.RetailerService {
        return reader.readObject(RetailerServiceReader)
    }
}
