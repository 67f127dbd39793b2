/*
 * Writes a ViewSection through a ResponseWriter at the Header.ViewSection.RESPONSE_FIELDS
 * positions, nesting MobileHeaderImageMarshaller for the image.
 */
package com.instacart.client.graphql.collections.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(private val section: Header.ViewSection) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.run {
            writeString(Header.ViewSection.RESPONSE_FIELDS[0], section.__typename)
            // A null mobileHeaderImage passes a null marshaller, so the field is written as null,
            // matching the optional read in ViewSection.invoke.
            writeObject(Header.ViewSection.RESPONSE_FIELDS[1], section.mobileHeaderImage?.let { MobileHeaderImageMarshaller(it) })
        }
    }
}
