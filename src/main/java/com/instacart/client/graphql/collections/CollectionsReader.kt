/*
 * Reads a Collections object from the response, the counterpart of CollectionsMarshaller, with
 * field indices following RESPONSE_FIELDS order.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader

public object CollectionsReader : Function1<ResponseReader, CollectionProductsQuery.Collections> {
    public override fun invoke(reader: ResponseReader): CollectionProductsQuery.Collections {
        val fields = CollectionProductsQuery.Collections.RESPONSE_FIELDS
        val __typename = reader.readString(fields[0])!!
        // Unlike __typename, itemList has no !!, so a missing item list is kept as null rather
        // than throwing.
        val itemList = reader.readObject<CollectionProductsQuery.ItemList>(fields[1]) { reader1
                -> ItemListReader.invoke(reader1) }
        return CollectionProductsQuery.Collections(__typename, itemList)
    }
}
