/*
 * Writes a Collection to a response writer in RESPONSE_FIELDS order. Its child collections go
 * through ChildCollectionListWriter, and its view section goes through ViewSection1Marshaller.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CollectionMarshaller(val collection: GetCollectionHubQuery.Collection) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(GetCollectionHubQuery.Collection.RESPONSE_FIELDS[0], collection.__typename)
        writer.writeCustom(GetCollectionHubQuery.Collection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, collection.id)
        writer.writeString(GetCollectionHubQuery.Collection.RESPONSE_FIELDS[2], collection.name)
        writer.writeString(GetCollectionHubQuery.Collection.RESPONSE_FIELDS[3], collection.slug)
        // childCollections is passed without the !! mapping used for retailer services, so
        // handling its elements is left to ChildCollectionListWriter.
        writer.writeList(GetCollectionHubQuery.Collection.RESPONSE_FIELDS[4], collection.childCollections, ChildCollectionListWriter)
        // The view section is wrapped in ViewSection1Marshaller rather than asked for its own
        // marshaller() as in ChildCollectionMarshaller.
        writer.writeObject(GetCollectionHubQuery.Collection.RESPONSE_FIELDS[5], collection.viewSection.let { ViewSection1Marshaller(it) })
    }
}
