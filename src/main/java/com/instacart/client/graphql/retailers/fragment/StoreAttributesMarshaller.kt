/*
 * Writes a StoreAttributes back to a ResponseWriter, using the same RESPONSE_FIELDS indices that
 * invoke reads.
 */
package com.instacart.client.graphql.retailers.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class StoreAttributesMarshaller(private val attributes: StoreAttributes) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(StoreAttributes.RESPONSE_FIELDS[0], attributes.__typename)
        writer.writeString(StoreAttributes.RESPONSE_FIELDS[1], attributes.attributeString)
        // Enum colors are written as their rawValue strings, the form that invoke reads back.
        writer.writeString(StoreAttributes.RESPONSE_FIELDS[2], attributes.textColor.rawValue)
        writer.writeString(StoreAttributes.RESPONSE_FIELDS[3], attributes.borderColor.rawValue)
    }
}
