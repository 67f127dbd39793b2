/*
 * Writes a DetailSection1 as two strings, its typename and its disclaimer.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.item.ItemDetailQuery.DetailSection1

class DetailSection1Marshaller(private val section: ItemDetailQuery.DetailSection1) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(DetailSection1.RESPONSE_FIELDS[0], section.__typename)
        // This writes the same two fields in the same index order that
        // ItemDetail1DetailSectionReader reads them, so data read and then written keeps its
        // shape.
        writer.writeString(DetailSection1.RESPONSE_FIELDS[1], section.detailDisclaimerString)
    }
}
