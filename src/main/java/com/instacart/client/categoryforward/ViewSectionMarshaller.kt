/*
 * Writes a ViewSection's typename and optional primary image to a ResponseWriter, passing the
 * image to PrimaryImageMarshaller.
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
    private val section: CollectionHubQuery.ViewSection,
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val responseFields = CollectionHubQuery.ViewSection.RESPONSE_FIELDS
        writer.writeString(responseFields[0], section.__typename)
        // When primaryImage is null, no marshaller is built and the field at index 1 is written as
        // null.
        writer.writeObject(responseFields[1], section.primaryImage?.let { primaryImage: CollectionHubQuery.PrimaryImage ->
            PrimaryImageMarshaller(
                primaryImage
            )
        })
    }
}
