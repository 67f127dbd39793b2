/*
 * Writes a collection out through Apollo's ResponseWriter, one value per slot of the collection's
 * RESPONSE_FIELDS array, and passes the nested view section to that object's own marshaller. The
 * index-to-value pairing matches the one CollectionReader uses for the same array.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CollectionMarshaller(
    private val collection: CollectionProductsQuery.Collection
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        with(CollectionProductsQuery.Collection.RESPONSE_FIELDS) {
            writer.writeString(get(0), collection.__typename)
            // Slot 1 must be a CustomTypeField because the id is written as a custom scalar, so
            // the cast fails if that slot changes kind.
            writer.writeCustom(get(1) as ResponseField.CustomTypeField, collection.id)
            writer.writeString(get(2), collection.legacyPath)
            writer.writeString(get(3), collection.name)
            writer.writeString(get(4), collection.slug)
            writer.writeInt(get(5), collection.childrenCount)
            writer.writeObject(get(6), collection.viewSection.marshaller())
        }
    }
}
