/*
 * Writes an ItemList's three string fields in RESPONSE_FIELDS order: the typename, then the
 * secondary action icon string and the label string.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ItemListMarshaller(
    private val list: CollectionProductsQuery.ItemList
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = CollectionProductsQuery.ItemList.RESPONSE_FIELDS
        writer.writeString(fields[0], list.__typename)
        // The icon and label strings are passed to writeString as they are, with no default filled
        // in.
        writer.writeString(fields[1], list.secondaryActionIconString)
        writer.writeString(fields[2], list.secondaryActionLabelString)
    }
}
