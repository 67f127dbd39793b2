/*
 * Writes a Header through a ResponseWriter at the Header.RESPONSE_FIELDS positions, nesting
 * Header1Marshaller for the header object.
 */
package com.instacart.client.graphql.collections.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class HeaderMarshaller(private val header: Header) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.run {
            writeString(Header.RESPONSE_FIELDS[0], header.__typename)
            // A null header passes a null marshaller, so the header field is written as null.
            writeObject(Header.RESPONSE_FIELDS[1], header.header?.let { Header1Marshaller(it) })
        }
    }
}
