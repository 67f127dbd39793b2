/*
 * Writes an ItemDetail1 as its typename plus an optional nested detailSection object.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.item.ItemDetailQuery.ItemDetail1

class ItemDetail1Marshaller(private val detail: ItemDetailQuery.ItemDetail1) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ItemDetail1.RESPONSE_FIELDS[0], detail.__typename)
        // When detailSection is null, writeObject gets null; otherwise the section is wrapped in
        // DetailSection1Marshaller, which writes the nested fields.
        writer.writeObject(ItemDetail1.RESPONSE_FIELDS[1], detail.detailSection?.let { section -> DetailSection1Marshaller(section) })
    }
}
