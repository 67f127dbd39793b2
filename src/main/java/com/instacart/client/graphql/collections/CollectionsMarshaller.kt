/*
 * Writes a Collections object to a ResponseWriter: the typename first, then the optional itemList
 * through ItemListMarshaller.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CollectionsMarshaller(
    private val collections: CollectionProductsQuery.Collections
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = CollectionProductsQuery.Collections.RESPONSE_FIELDS
        writer.writeString(fields[0], collections.__typename)
        // When itemList is null, null is passed instead of a marshaller, so the field is written
        // as null.
        writer.writeObject(fields[1], collections.itemList?.let { ItemListMarshaller(it) })
    }
}
