/*
 * Writes each retailer service in a list as a nested object through its own
 * RetailerServiceMarshaller. A null list writes no items.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseWriter

object RetailerServiceListWriter : Function2<List<GetCollectionHubQuery.RetailerService>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<GetCollectionHubQuery.RetailerService>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { listItemWriter.writeObject(it.let { RetailerServiceMarshaller(it) }) }
    }
}
