/*
 * Writes the CollectionProductsQuery variables into an InputFieldWriter in a fixed order. The
 * session token and first are written on every call, and each optional variable is written only
 * inside its guard.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType

class CollectionProductsVariablesMarshaller(private val query: CollectionProductsQuery) :
        InputFieldMarshaller {

    // Optional variables are written only when they were explicitly defined.
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("retailerInventorySessionToken", query.retailerInventorySessionToken)
        if (query.id.defined) {
            writer.writeCustom("id", CustomType.ID, query.id.value)
        }
        if (query.slug.defined) {
            writer.writeString("slug", query.slug.value)
        }
        writer.writeInt("first", query.first)
        if (query.productLimit.defined) {
            writer.writeInt("productLimit", query.productLimit.value)
        }
        if (query.orderBy.defined) {
            // A defined but null orderBy passes null through the safe call; otherwise its rawValue
            // string is sent.
            writer.writeString("orderBy", query.orderBy.value?.rawValue)
        }
        if (query.filters.defined) {
            // Each filter element writes itself as a nested object through its own marshaller, and
            // a defined null list is written as null.
            writer.writeList("filters", query.filters.value?.let { value ->
                InputFieldWriter.ListWriter { listItemWriter ->
                    value.forEach { element ->
                        listItemWriter.writeObject(element.marshaller())
                    }
                }
            })
        }
    }
}
