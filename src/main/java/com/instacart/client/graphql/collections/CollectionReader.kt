/*
 * Builds a CollectionProductsQuery.Collection from a ResponseReader, reading fields by index in
 * the order CollectionMarshaller writes them and passing the nested view section to
 * ViewSectionReader.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

 object CollectionReader : Function1<ResponseReader, CollectionProductsQuery.Collection> {
    /**
     * Typename, id and view section use !!, so a missing value throws NullPointerException; name
     * and slug may come back null.
     */
    override operator fun invoke(reader: ResponseReader):
      CollectionProductsQuery.Collection = CollectionProductsQuery.Collection(
    reader.readString(CollectionProductsQuery.Collection.RESPONSE_FIELDS[0])!!,
    reader.readCustomType<String>(CollectionProductsQuery.Collection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!, 
    reader.readString(CollectionProductsQuery.Collection.RESPONSE_FIELDS[2]), 
    reader.readString(CollectionProductsQuery.Collection.RESPONSE_FIELDS[3]), 
    reader.readObject<CollectionProductsQuery.ViewSection>(CollectionProductsQuery.Collection.RESPONSE_FIELDS[4]) { reader ->
        ViewSectionReader(reader)
    }!!)
}
