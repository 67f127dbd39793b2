/*
 * Writes a DetailSection as three strings through the ResponseWriter: typename, header and body.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.item.ItemDetailQuery.DetailSection

class DetailSectionMarshaller(private val section: ItemDetailQuery.DetailSection) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // Indices 0 to 2 of RESPONSE_FIELDS must stay in step with the properties written here,
        // because fields are matched by position and not by name.
        writer.writeString(DetailSection.RESPONSE_FIELDS[0], section.__typename)
        writer.writeString(DetailSection.RESPONSE_FIELDS[1], section.headerString)
        writer.writeString(DetailSection.RESPONSE_FIELDS[2], section.bodyString)
    }
}
