/*
 * Writes a CollectionProductsQuery.Collection into a ResponseWriter. Its five fields go to the
 * same RESPONSE_FIELDS indices that CollectionReader reads them from, so a written collection
 * reads back field for field.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CollectionMarshaller : ResponseFieldMarshaller {
    @JvmField
    val `collection`: CollectionProductsQuery.Collection

    constructor(`collection`: CollectionProductsQuery.Collection) : super() {
        this.`collection` = collection
    }

    

    override fun marshal(writer: ResponseWriter) {
        writer.writeString(CollectionProductsQuery.Collection.RESPONSE_FIELDS[0], `collection`.__typename)
        // The id goes through the custom-type path, so index 1 must stay a CustomTypeField or this
        // cast fails.
        writer.writeCustom(CollectionProductsQuery.Collection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, `collection`.id)
        writer.writeString(CollectionProductsQuery.Collection.RESPONSE_FIELDS[2], `collection`.name)
        writer.writeString(CollectionProductsQuery.Collection.RESPONSE_FIELDS[3], `collection`.slug)
        writer.writeObject(CollectionProductsQuery.Collection.RESPONSE_FIELDS[4], `collection`.viewSection.marshaller())
    }
}
