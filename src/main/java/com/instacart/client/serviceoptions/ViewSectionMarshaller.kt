/*
 * Serializes a ViewSection in RESPONSE_FIELDS order. Enum colors are written as their rawValue
 * strings, so a null color writes null. The nested messageStringFormatted goes through its own
 * marshaller, or as null when it is absent.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
    private val viewSection: ServiceOptionsQuery.ViewSection
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ServiceOptionsQuery.ViewSection.RESPONSE_FIELDS[0], viewSection.__typename)
        writer.writeString(ServiceOptionsQuery.ViewSection.RESPONSE_FIELDS[1], viewSection.backgroundColor?.rawValue)
        // The cast lets writeCustom accept entry 2, and it throws if that entry is not a
        // CustomTypeField.
        writer.writeCustom(ServiceOptionsQuery.ViewSection.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, viewSection.id)
        writer.writeString(ServiceOptionsQuery.ViewSection.RESPONSE_FIELDS[3], viewSection.messageColor?.rawValue)
        writer.writeObject(ServiceOptionsQuery.ViewSection.RESPONSE_FIELDS[4], viewSection.messageStringFormatted?.marshaller())
    }
}
