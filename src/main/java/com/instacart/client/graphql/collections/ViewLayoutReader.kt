/*
 * Reads a ViewLayout: the typename, then the nested collections object, which CollectionsReader
 * parses.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader

public object ViewLayoutReader : Function1<ResponseReader, CollectionProductsQuery.ViewLayout> {
    public override fun invoke(reader: ResponseReader): CollectionProductsQuery.ViewLayout {
        val fields = CollectionProductsQuery.ViewLayout.RESPONSE_FIELDS
        val __typename = reader.readString(fields[0])!!
        // Both fields are required, so a missing collections object throws a NullPointerException
        // from !! instead of producing a partial layout.
        val collections = reader.readObject<CollectionProductsQuery.Collections>(fields[1]) { reader
                -> CollectionsReader.invoke(reader) }!!
        return CollectionProductsQuery.ViewLayout(__typename, collections)
    }
}
