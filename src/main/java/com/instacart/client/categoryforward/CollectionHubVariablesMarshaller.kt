/*
 * Writes the query's variables as named inputs: category and postalCode as strings, and
 * coordinates through that object's own marshaller.
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class CollectionHubVariablesMarshaller(
    private val query: CollectionHubQuery,
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("category", query.category)
        writer.writeString("postalCode", query.postalCode)
        writer.writeObject("coordinates", query.coordinates.marshaller())
    }
}
