/*
 * Writes a Header1 back through a ResponseWriter at the Header.Header1.RESPONSE_FIELDS positions,
 * handing the required viewSection to ViewSectionMarshaller.
 */
package com.instacart.client.graphql.collections.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class Header1Marshaller(private val header1: Header.Header1) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.run {
            writeString(Header.Header1.RESPONSE_FIELDS[0], header1.__typename)
            // viewSection has a non-null type, so an object marshaller is passed for it every
            // time.
            writeObject(Header.Header1.RESPONSE_FIELDS[1], header1.viewSection.let { ViewSectionMarshaller(it) })
        }
    }
}
