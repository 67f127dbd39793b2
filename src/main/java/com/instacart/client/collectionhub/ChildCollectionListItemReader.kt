/*
 * Lets each element of a child-collection list be read as a nested object parsed by
 * ChildCollectionReader.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader

object ChildCollectionListItemReader : Function1<ResponseReader.ListItemReader, GetCollectionHubQuery.ChildCollection> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetCollectionHubQuery.ChildCollection {
        return reader.readObject(ChildCollectionReader)
    }
}
