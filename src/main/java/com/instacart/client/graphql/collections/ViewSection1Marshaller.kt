/*
 * Writes a ViewSection1 as two strings in RESPONSE_FIELDS order: its typename, then
 * viewMoreString. CollectionProductsReader reads the same type through ViewSection1Reader.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection1Marshaller(
    private val section: CollectionProductsQuery.ViewSection1
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = CollectionProductsQuery.ViewSection1.RESPONSE_FIELDS
        writer.writeString(fields[0], section.__typename)
        writer.writeString(fields[1], section.viewMoreString)
    }
}
