/*
 * Writes a ChildCollection back to a response writer field by field in RESPONSE_FIELDS order,
 * which is the same order ChildCollectionReader reads them in.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ChildCollectionMarshaller(val collection: GetCollectionHubQuery.ChildCollection) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(GetCollectionHubQuery.ChildCollection.RESPONSE_FIELDS[0], collection.__typename)
        // The id goes out as a custom scalar. The cast throws if the field at that position is not
        // declared as a CustomTypeField, and the reader makes the same cast.
        writer.writeCustom(GetCollectionHubQuery.ChildCollection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, collection.id)
        writer.writeString(GetCollectionHubQuery.ChildCollection.RESPONSE_FIELDS[2], collection.name)
        writer.writeString(GetCollectionHubQuery.ChildCollection.RESPONSE_FIELDS[3], collection.slug)
        // The view section is always written as a nested object through its own marshaller.
        writer.writeObject(GetCollectionHubQuery.ChildCollection.RESPONSE_FIELDS[4], collection.viewSection.marshaller())
    }
}
