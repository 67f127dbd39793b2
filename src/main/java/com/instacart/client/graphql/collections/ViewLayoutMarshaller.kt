/*
 * Serializes a ViewLayout as its typename plus the required collections object, which is delegated
 * to CollectionsMarshaller.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewLayoutMarshaller(
    private val layout: CollectionProductsQuery.ViewLayout
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = CollectionProductsQuery.ViewLayout.RESPONSE_FIELDS
        writer.writeString(fields[0], layout.__typename)
        // collections is wrapped without a null check, which matches ViewLayoutReader because that
        // reader requires the field.
        writer.writeObject(fields[1], CollectionsMarshaller(layout.collections))
    }
}
